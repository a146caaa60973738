/*
 * Builds a WeeklyTextRecognizerChain from the Koin scope and ignores the ParametersHolder. Because
 * it is internal, it is visible only within this module.
 */
package app.di7

import app.di5.Qualifiers
import app.di5.TextRecognitionQualifiers
import app.ocr2.SuspendConsumer
import app.repository.ListingRepository
import app.text.chain.WeeklyTextRecognizerChain
import app.berry.DailyDomainListToUIMapper
import app.ad.creator.DailyViewCreator
import org.koin.core.scope.Scope
import logging.EventLogger
import org.koin.core.parameter.ParametersHolder
import tracing.TraceFactory
import app.preferences.AppPreferences
import app.preferences.Display
import app.log.Logger

/**
 * Besides the binding under textStoryQualifier, it resolves ListingRepository and Display under
 * localDataQualifier, and DailyViewCreator and DailyDomainListToUIMapper from unqualified
 * bindings. The nine positional arguments must stay in constructor order, and the first missing
 * definition makes scope.get throw.
 */
internal val WorkerFactory: (Scope, ParametersHolder) -> WeeklyTextRecognizerChain =
    { scope, _ ->
        WeeklyTextRecognizerChain(
            scope.get<AppPreferences>(
                Qualifiers.localDataQualifier
            ), scope.get(
                TextRecognitionQualifiers.textStoryQualifier
            ),
            scope.get<EventLogger>(),
            scope.get<Logger>(),
            scope.get<TraceFactory>(),
            scope.get<ListingRepository>(Qualifiers.localDataQualifier),
            scope.get<Display>(Qualifiers.localDataQualifier),
            scope.get<DailyViewCreator>(),
            scope.get<DailyDomainListToUIMapper>()
        )
    }
