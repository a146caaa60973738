/*
 * Builds a StoryTextRecognizerChain from the Koin scope and ignores the ParametersHolder. Because
 * it is internal, it is visible only within this module.
 */
package app.di7

import app.di5.Qualifiers
import app.di5.TextRecognitionQualifiers
import app.ocr2.SuspendConsumer
import app.repository.ProfileRepository
import app.text.chain.StoryTextRecognizerChain
import app.validator.Validator
import org.koin.core.scope.Scope
import logging.EventLogger
import org.koin.core.parameter.ParametersHolder
import tracing.TraceFactory
import app.preferences.AppPreferences
import preferences.SyncStore
import app.log.Logger

/**
 * The argument order matches RetryFactory's StoryLevelTextRecognizerChain, including the shared
 * pixelStoryQualifier binding. The only difference is the first qualified binding, which here
 * comes from textStoryVersionQualifier instead of textGoRocketQualifier.
 */
internal val UploadFactory: (Scope, ParametersHolder) -> StoryTextRecognizerChain =
    { scope, _ ->
        StoryTextRecognizerChain(
            scope.get<AppPreferences>(Qualifiers.localDataQualifier),
            scope.get(TextRecognitionQualifiers.textStoryVersionQualifier),
            scope.get<EventLogger>(),
            scope.get<TraceFactory>(),
            scope.get<SyncStore>(Qualifiers.localDataQualifier),
            scope.get<ProfileRepository>(Qualifiers.localDataQualifier),
            scope.get(TextRecognitionQualifiers.pixelStoryQualifier),
            scope.get<Logger>()
        )
    }
