/*
 * Builds a StoryLevelTextRecognizerChain from the Koin scope and ignores the ParametersHolder.
 * AppPreferences, SyncStore and ProfileRepository all come from localDataQualifier.
 */
package app.di7

import app.di5.Qualifiers
import app.di5.TextRecognitionQualifiers
import app.ocr2.SuspendConsumer
import app.repository.ProfileRepository
import app.text.chain.StoryLevelTextRecognizerChain
import app.validator.Validator
import org.koin.core.scope.Scope
import logging.EventLogger
import org.koin.core.parameter.ParametersHolder
import tracing.TraceFactory
import app.preferences.AppPreferences
import preferences.SyncStore
import app.log.Logger

/**
 * Two untyped gets are resolved here: one under textGoRocketQualifier and one under
 * pixelStoryQualifier. UploadFactory also resolves pixelStoryQualifier for
 * StoryTextRecognizerChain. In this constructor Logger comes last, after TraceFactory.
 */
val RetryFactory: (Scope, ParametersHolder) -> StoryLevelTextRecognizerChain =
    { scope, _ ->
        StoryLevelTextRecognizerChain(
            scope.get<AppPreferences>(
                Qualifiers.localDataQualifier
            ),
            scope.get(TextRecognitionQualifiers.textGoRocketQualifier),
            scope.get<EventLogger>(),
            scope.get<TraceFactory>(),
            scope.get<SyncStore>(Qualifiers.localDataQualifier),
            scope.get<ProfileRepository>(Qualifiers.localDataQualifier),
            scope.get(TextRecognitionQualifiers.pixelStoryQualifier),
            scope.get<Logger>()
        )
    }
