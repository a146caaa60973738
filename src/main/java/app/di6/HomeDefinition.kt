package app.di6

import app.di2.AppDependencies
import app.di5.Qualifiers
import org.koin.core.definition.Definition

/**
 * The preference and purchase dependencies resolve under localDataQualifier; context and
 * windowHandler use unqualified bindings.
 */
internal val HomeDefinition: Definition<AppDependencies> = {
    AppDependencies(
        context = get(),
        appPreferences = get(qualifier = Qualifiers.localDataQualifier),
        analyticsPreferences = get(qualifier = Qualifiers.localDataQualifier),
        themePreferences = get(qualifier = Qualifiers.localDataQualifier),
        purchaseRepository = get(qualifier = Qualifiers.localDataQualifier),
        windowHandler = get()
    )
}
