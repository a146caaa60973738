package app.di7

import android.content.Context
import android.content.res.Resources
import app.di5.Qualifiers
import app.di5.TextRecognitionQualifiers
import app.log.Logger
import app.ocr2.SuspendConsumer
import app.ocr2.TextRecognizerInteractor
import app.repository.ListingRepository
import app.scanner.PixelScanner
import app.validator.Validator
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import tracing.TraceFactory
import app.preferences.AppPreferences

/**
 * Ignores its ParametersHolder and resolves everything from the scope. The Validator comes
 * from pixelDailyQualifier, the same binding ContextCacheFactory hands to DailyChain. The consumer
 * comes from textDailyQualifier.
 */
val ResourceAwareFactory: (Scope, ParametersHolder) -> PixelScanner =
    { scope, _ ->
        PixelScanner(
            scope.get<Context>(),
            scope.get<Resources>(),
            scope.get<TraceFactory>(),
            scope.get<Logger>(),
            scope.get<ListingRepository>(Qualifiers.localDataQualifier),
            scope.get<AppPreferences>(Qualifiers.localDataQualifier),
            scope.get(TextRecognitionQualifiers.pixelDailyQualifier),
            scope.get<TextRecognizerInteractor>(),
            scope.get(TextRecognitionQualifiers.textDailyQualifier)
        )
    }
