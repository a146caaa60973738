/*
 * Builds a MenuChain from the Koin scope, ignores the ParametersHolder, and passes it the binding
 * under textPokestopOrGymQualifier.
 */
package app.di7

import app.ocr2.SuspendConsumer
import app.text.chain.MenuChain
import org.koin.core.scope.Scope
import logging.EventLogger
import org.koin.core.parameter.ParametersHolder
import tracing.TraceFactory
import app.preferences.AppPreferences
import app.di5.Qualifiers
import app.di5.TextRecognitionQualifiers
import app.log.Logger

/**
 * That untyped get takes its requested type from MenuChain's second parameter, so a type change
 * there changes the lookup.
 */
val FolderStoreFactory: (Scope, ParametersHolder) -> MenuChain =
    { scope, _ ->
        MenuChain(
            scope.get<AppPreferences>(Qualifiers.localDataQualifier),
            scope.get(
                TextRecognitionQualifiers.textPokestopOrGymQualifier
            ),
            scope.get<EventLogger>(),
            scope.get<Logger>(), scope.get<TraceFactory>()
        )
    }
