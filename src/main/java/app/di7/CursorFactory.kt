/*
 * Builds a BattleMonstersChain from the Koin scope and ignores the ParametersHolder.
 */
package app.di7

import app.di5.Qualifiers
import app.di5.TextRecognitionQualifiers
import app.ocr2.SuspendConsumer
import app.picker.RocketCreatorInteractor
import app.text.chain.BattleMonstersChain
import org.koin.core.scope.Scope
import logging.EventLogger
import org.koin.core.parameter.ParametersHolder
import tracing.TraceFactory
import app.preferences.AppPreferences
import app.log.Logger

/**
 * Unlike most factories here, the qualified binding is the first argument. RocketCreatorInteractor
 * is resolved without a qualifier, so its default binding is used, and a missing definition makes
 * scope.get throw.
 */
val CursorFactory: (Scope, ParametersHolder) -> BattleMonstersChain =
    { scope, _ ->
        BattleMonstersChain(
            scope.get(TextRecognitionQualifiers.textBagMonstersQualifier),
            scope.get<TraceFactory>(),
            scope.get<AppPreferences>(
                Qualifiers.localDataQualifier
            ), scope.get<RocketCreatorInteractor>(),
            scope.get<EventLogger>(), scope.get<Logger>()
        )
    }
