/*
 * Builds a MonsterChain from the Koin scope and ignores the ParametersHolder. AppPreferences comes
 * from localDataQualifier.
 */
package app.di7

import app.ocr2.SuspendConsumer
import app.text.chain.MonsterChain
import org.koin.core.scope.Scope
import logging.EventLogger
import org.koin.core.parameter.ParametersHolder
import tracing.TraceFactory
import app.preferences.AppPreferences
import app.di5.Qualifiers
import app.di5.TextRecognitionQualifiers
import app.log.Logger

/**
 * The qualified binding comes from textMyAppQualifier. EventLogger, Logger and TraceFactory use
 * their unqualified bindings.
 */
val GroupStoreFactory: (Scope, ParametersHolder) -> MonsterChain =
    { scope, _ ->
        MonsterChain(
            scope.get<AppPreferences>(Qualifiers.localDataQualifier),
            scope.get(TextRecognitionQualifiers.textMyAppQualifier),
            scope.get<EventLogger>(),
            scope.get<Logger>(),
            scope.get<TraceFactory>()
        )
    }
