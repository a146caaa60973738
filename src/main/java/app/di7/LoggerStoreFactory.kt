/*
 * Builds a ProfileMyChain from the Koin scope and ignores the ParametersHolder.
 */
package app.di7

import app.ocr2.SuspendConsumer
import app.text.chain.ProfileMyChain
import org.koin.core.scope.Scope
import logging.EventLogger
import org.koin.core.parameter.ParametersHolder
import tracing.TraceFactory
import app.preferences.AppPreferences
import app.di5.Qualifiers
import app.di5.TextRecognitionQualifiers
import app.log.Logger

/**
 * The binding under textProfileFriendQualifier gets its type from ProfileMyChain's second
 * parameter. Arguments are positional, so any reordering must follow the constructor.
 */
val LoggerStoreFactory: (Scope, ParametersHolder) -> ProfileMyChain =
    { scope, _ ->
        ProfileMyChain(
            scope.get<AppPreferences>(Qualifiers.localDataQualifier),
            scope.get(TextRecognitionQualifiers.textProfileFriendQualifier),
            scope.get<EventLogger>(),
            scope.get<Logger>(),
            scope.get<TraceFactory>()
        )
    }
