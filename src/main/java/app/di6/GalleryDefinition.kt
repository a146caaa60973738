package app.di6

import app.di5.Qualifiers
import app.keyboard.KeyboardAdViewCreator
import org.koin.core.definition.Definition

/**
 * Four stores resolve under localDataQualifier. analyticsScope, adPresenter and traceFactory
 * resolve by type without a qualifier.
 */
internal val GalleryDefinition: Definition<KeyboardAdViewCreator> = {
    KeyboardAdViewCreator(
        context = get(),
        appPreferences = get(qualifier = Qualifiers.localDataQualifier),
        themePreferences = get(qualifier = Qualifiers.localDataQualifier),
        analyticsPreferences = get(qualifier = Qualifiers.localDataQualifier),
        fileStore = get(qualifier = Qualifiers.localDataQualifier),
        analyticsScope = get(),
        adPresenter = get(),
        traceFactory = get()
    )
}
