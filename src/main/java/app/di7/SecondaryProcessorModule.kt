package app.di7

import app.di5.Qualifiers
import app.validator.StoryValidator
import org.koin.core.definition.Definition

/**
 * Only appPreferences is qualified; the other three resolve by type alone.
 */
internal val storyValidator: Definition<StoryValidator> = {
        StoryValidator(
             storyViewCreatorInteractor = get(),
             analytics = get(),
             logAnalytics = get(),
             appPreferences = get(qualifier = Qualifiers.localDataQualifier)
        )
}
