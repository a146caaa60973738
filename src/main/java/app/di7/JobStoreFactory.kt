/*
 * Builds a PokestopOrGymTextRecognizerChain from the Koin scope and ignores the ParametersHolder.
 * Because it is internal, it is visible only inside this module.
 */
package app.di7

import app.ocr2.SuspendConsumer
import app.text.chain.PokestopOrGymTextRecognizerChain
import org.koin.core.scope.Scope
import logging.EventLogger
import org.koin.core.parameter.ParametersHolder
import tracing.TraceFactory
import app.preferences.AppPreferences
import app.di5.Qualifiers
import app.di5.TextRecognitionQualifiers
import app.log.Logger

/**
 * The binding comes from textMonsterQualifier, and its type is inferred from the second
 * constructor parameter.
 */
internal val JobStoreFactory: (Scope, ParametersHolder) -> PokestopOrGymTextRecognizerChain =
    { scope, _ ->
        PokestopOrGymTextRecognizerChain(
            scope.get<AppPreferences>(Qualifiers.localDataQualifier),
            scope.get(TextRecognitionQualifiers.textMonsterQualifier),
            scope.get<EventLogger>(),
            scope.get<Logger>(), scope.get<TraceFactory>()
        )
    }
