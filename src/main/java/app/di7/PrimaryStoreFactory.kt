package app.di7

import app.ocr2.SuspendConsumer
import app.text.chain.PvpChain
import org.koin.core.scope.Scope
import logging.EventLogger
import org.koin.core.parameter.ParametersHolder
import tracing.TraceFactory
import app.preferences.AppPreferences
import app.di5.Qualifiers
import app.di5.TextRecognitionQualifiers
import app.log.Logger

/**
 * PvpChain receives the SuspendConsumer bound under textSplashQualifier. Several consumers are
 * bound under different qualifiers, so changing this one rewires the chain.
 */
val PrimaryStoreFactory: (Scope, ParametersHolder) -> PvpChain =
    { scope, _ ->
        PvpChain(
            scope.get<AppPreferences>(
                Qualifiers.localDataQualifier
            ), scope.get(
                TextRecognitionQualifiers.textSplashQualifier
            ),
            scope.get<EventLogger>(),
            scope.get<Logger>(), scope.get<TraceFactory>()
        )
    }
