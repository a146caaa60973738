/*
 * Builds a SplashTextRecognizerChain from the Koin scope and ignores the ParametersHolder.
 */
package app.di7

import app.ocr2.SuspendConsumer
import app.text.chain.SplashTextRecognizerChain
import org.koin.core.scope.Scope
import logging.EventLogger
import org.koin.core.parameter.ParametersHolder
import tracing.TraceFactory
import app.preferences.AppPreferences
import app.di5.Qualifiers
import app.di5.TextRecognitionQualifiers
import app.log.Logger

/**
 * The binding comes from textMenuQualifier and AppPreferences from localDataQualifier.
 * EventLogger, Logger and TraceFactory use unqualified bindings, and any missing definition makes
 * scope.get throw.
 */
val SecondaryStoreFactory: (Scope, ParametersHolder) -> SplashTextRecognizerChain =
    { scope, _ ->
        SplashTextRecognizerChain(
            scope.get<AppPreferences>(Qualifiers.localDataQualifier),
            scope.get(TextRecognitionQualifiers.textMenuQualifier),
            scope.get<EventLogger>(),
            scope.get<Logger>(), scope.get<TraceFactory>()
        )
    }
