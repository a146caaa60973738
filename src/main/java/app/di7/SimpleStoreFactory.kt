/*
 * Builds a ProfileFriendChain from the Koin scope and ignores the ParametersHolder.
 */
package app.di7

import app.text.chain.ProfileFriendChain
import org.koin.core.scope.Scope
import logging.EventLogger
import org.koin.core.parameter.ParametersHolder
import tracing.TraceFactory
import app.preferences.AppPreferences
import app.di5.Qualifiers
import app.log.Logger

/**
 * Unlike every other factory in this package, this one resolves no TextRecognitionQualifiers
 * binding. It passes only preferences, logging and tracing.
 */
val SimpleStoreFactory: (Scope, ParametersHolder) -> ProfileFriendChain =
    { scope, _ ->
        ProfileFriendChain(
            scope.get<AppPreferences>(
                Qualifiers.localDataQualifier
            ), scope.get<EventLogger>(),
            scope.get<Logger>(), scope.get<TraceFactory>()
        )
    }
