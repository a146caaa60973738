package app.di6

import app.di5.Qualifiers
import app.story.view.StoryViewCreator
import org.koin.core.definition.Definition

/**
 * purchaseRepository, storyPreferences and appPreferencesRepository come from localDataQualifier. The remaining five arguments
 * use unqualified bindings.
 */
internal val ReportDefinition: Definition<StoryViewCreator> = {
    StoryViewCreator(
        resources = get(),
        mapper = get(),
        purchaseRepository = get(qualifier = Qualifiers.localDataQualifier),
        storyPreferences = get(qualifier = Qualifiers.localDataQualifier),
        appPreferencesRepository = get(qualifier = Qualifiers.localDataQualifier),
        durationAnalytics = get(),
        storyViewWindowHandler = get(),
        performance = get()
    )
}
