package app.di6

import app.di5.Qualifiers
import app.keyboard.KeyboardAdViewCreator
import org.koin.core.definition.Definition

/**
 * Four stores resolve under localDataQualifier. keyboardAnalytics, windowHandler and performance
 * resolve by type without a qualifier.
 */
internal val GalleryDefinition: Definition<KeyboardAdViewCreator> = {
    KeyboardAdViewCreator(
        context = get(),
        appPreferences = get(qualifier = Qualifiers.localDataQualifier),
        themePreferences = get(qualifier = Qualifiers.localDataQualifier),
        analyticsPreferences = get(qualifier = Qualifiers.localDataQualifier),
        keyboardPreferences = get(qualifier = Qualifiers.localDataQualifier),
        keyboardAnalytics = get(),
        windowHandler = get(),
        performance = get()
    )
}
