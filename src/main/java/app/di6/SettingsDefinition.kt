package app.di6

import app.di5.Qualifiers
import rawsource.StoryRawSource
import org.koin.core.definition.Definition

/**
 * Same arguments as ChartDefinition, plus dailyRepository, also under localDataQualifier.
 */
internal val SettingsDefinition: Definition<StoryRawSource> = {
    StoryRawSource(
        logAnalytics = get(),
        resources = get(),
        json = get(),
        translatePreferences = get(qualifier = Qualifiers.localDataQualifier),
        dailyRepository = get(qualifier = Qualifiers.localDataQualifier)
    )
}
