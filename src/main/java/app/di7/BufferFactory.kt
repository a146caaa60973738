package app.di7

import app.di5.Qualifiers
import app.di5.TextRecognitionQualifiers
import app.ocr2.SuspendConsumer
import app.text.chain.BagMonstersRecognizer
import org.koin.core.scope.Scope
import logging.EventLogger
import org.koin.core.parameter.ParametersHolder
import tracing.TraceFactory
import app.preferences.AppPreferences
import app.log.Logger

/**
 * BagMonstersRecognizer takes the consumer bound under textEggQualifier. Like every factory here,
 * it ignores its ParametersHolder and resolves everything from the scope.
 */
val BufferFactory: (Scope, ParametersHolder) -> BagMonstersRecognizer =
    { scope, _ ->
        BagMonstersRecognizer(
            scope.get<AppPreferences>(
                Qualifiers.localDataQualifier
            ),
            scope.get(TextRecognitionQualifiers.textEggQualifier),
            scope.get<EventLogger>(),
            scope.get<Logger>(), scope.get<TraceFactory>()
        )
    }
