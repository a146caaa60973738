package app.di7

import app.di5.Qualifiers
import app.validator.StoryValidator
import org.koin.core.definition.Definition

/**
 * Only preferences is qualified; the other three resolve by type alone.
 */
val storyValidator: Definition<StoryValidator> = {
        StoryValidator(
             mapper = get(),
             eventsFacade = get(),
             eventFacade = get(),
             preferences = get(qualifier = Qualifiers.localDataQualifier)
        )
}
