/*
 * Builds a DailyChain from the Koin scope it is given and ignores the ParametersHolder.
 * AppPreferences and ListingRepository both come from the localDataQualifier bindings.
 */
package app.di7

import android.content.Context
import app.di5.Qualifiers
import app.di5.TextRecognitionQualifiers
import app.log.Logger
import app.ocr2.SuspendConsumer
import app.repository.ListingRepository
import app.text.chain.DailyChain
import app.validator.Validator
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import tracing.TraceFactory
import app.preferences.AppPreferences

/**
 * Both untyped gets take their requested type from the matching DailyChain parameter, so changing
 * that parameter's type changes which binding is looked up.
 */
val ContextCacheFactory: (Scope, ParametersHolder) -> DailyChain =
    { scope, _ ->
        DailyChain(
            scope.get<Context>(),
            scope.get(TextRecognitionQualifiers.textWeeklyQualifier),
            scope.get<TraceFactory>(),
            scope.get<Logger>(),
            scope.get<AppPreferences>(Qualifiers.localDataQualifier),
            scope.get<ListingRepository>(Qualifiers.localDataQualifier),
            scope.get(TextRecognitionQualifiers.pixelDailyQualifier)
        )
    }
