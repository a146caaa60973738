/*
 * Builds a MyAppTextRecognizerChain from the Koin scope and ignores the ParametersHolder. Because
 * it is internal, only this module can register or call it.
 */
package app.di7

import android.content.Context
import app.ocr2.SuspendConsumer
import app.text.chain.MyAppTextRecognizerChain
import org.koin.core.scope.Scope
import logging.EventLogger
import org.koin.core.parameter.ParametersHolder
import tracing.TraceFactory
import app.preferences.AppPreferences
import app.di5.Qualifiers
import app.di5.TextRecognitionQualifiers
import app.log.Logger

/**
 * Arguments are positional, so their order must follow the constructor. The consumer comes from
 * textAnySiteQualifier.
 */
internal val ContextStoreFactory: (Scope, ParametersHolder) -> MyAppTextRecognizerChain =
    { scope, _ ->
        MyAppTextRecognizerChain(
            scope.get<Context>(),
            scope.get<AppPreferences>(Qualifiers.localDataQualifier),
            scope.get(TextRecognitionQualifiers.textAnySiteQualifier),
            scope.get<EventLogger>(),
            scope.get<Logger>(),
            scope.get<TraceFactory>()
        )
    }
