package app.di7

import app.ocr2.SuspendConsumer
import app.text.chain.AnySiteRecognizer
import org.koin.core.scope.Scope
import logging.EventLogger
import org.koin.core.parameter.ParametersHolder
import tracing.TraceFactory
import app.preferences.AppPreferences
import app.di5.Qualifiers
import app.di5.TextRecognitionQualifiers
import app.log.Logger

/**
 * This has no declared type, so Kotlin infers it as (Scope, ParametersHolder) ->
 * AnySiteRecognizer. Constructing another class here changes the factory's type with it.
 */
val AccountStoreFactory =
    { scope: Scope, _: ParametersHolder ->
        AnySiteRecognizer(
            scope.get<AppPreferences>(Qualifiers.localDataQualifier),
            scope.get(TextRecognitionQualifiers.textProfileMyQualifier),
            scope.get<EventLogger>(),
            scope.get<Logger>(),
            scope.get<TraceFactory>()
        )
    }
