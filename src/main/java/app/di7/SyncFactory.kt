/*
 * Builds a RocketTextRecognizerChain from the Koin scope and ignores the ParametersHolder.
 * ItemRepository, AppPreferences and RocketPreferences are all taken under localDataQualifier.
 */
package app.di7

import app.di5.Qualifiers
import app.di5.TextRecognitionQualifiers
import app.ocr2.SuspendConsumer
import app.repository.ItemRepository
import app.picker.RocketCreatorInteractor
import app.text.chain.RocketTextRecognizerChain
import rocket.ui.mapper.MapperDependencies
import org.koin.core.scope.Scope
import logging.EventLogger
import org.koin.core.parameter.ParametersHolder
import tracing.TraceFactory
import app.preferences.AppPreferences
import app.prefs.RocketPreferences
import app.log.Logger

/**
 * The untyped get under textBattleMonstersQualifier takes its type from the fourth constructor
 * parameter. RocketCreatorInteractor and MapperDependencies are resolved without qualifiers, so
 * their default bindings are used. Because arguments are positional, the nine values must stay in
 * constructor order.
 */
val SyncFactory: (Scope, ParametersHolder) -> RocketTextRecognizerChain =
    { scope, _ ->
        RocketTextRecognizerChain(
            scope.get<ItemRepository>(
                Qualifiers.localDataQualifier
            ),
            scope.get<AppPreferences>(
                Qualifiers.localDataQualifier
            ),
            scope.get<RocketPreferences>(
                Qualifiers.localDataQualifier
            ),
            scope.get(TextRecognitionQualifiers.textBattleMonstersQualifier),
            scope.get<RocketCreatorInteractor>(),
            scope.get<EventLogger>(),
            scope.get<Logger>(),
            scope.get<MapperDependencies>(),
            scope.get<TraceFactory>()
        )
    }
