package app.di6

import app.di5.Qualifiers
import app.story.view.StoryViewCreator
import org.koin.core.definition.Definition

/**
 * repository, syncStore and preferences come from localDataQualifier. The remaining five arguments
 * use unqualified bindings.
 */
internal val ReportDefinition: Definition<StoryViewCreator> = {
    StoryViewCreator(
        resources = get(),
        presenter = get(),
        repository = get(qualifier = Qualifiers.localDataQualifier),
        syncStore = get(qualifier = Qualifiers.localDataQualifier),
        preferences = get(qualifier = Qualifiers.localDataQualifier),
        analytics = get(),
        windowHandler = get(),
        traceFactory = get()
    )
}
