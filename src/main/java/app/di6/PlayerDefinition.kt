package app.di6

import app.di5.DispatcherQualifiers
import app.di5.Qualifiers
import app.picker.RocketCreatorInteractor
import org.koin.core.definition.Definition

/**
 * scope and scopeWithLooper are told apart only by qualifier, foreground versus
 * background. The three preference stores all use localDataQualifier.
 */
internal val PlayerDefinition: Definition<RocketCreatorInteractor> = {
    RocketCreatorInteractor(
        context = get(),
        resources = get(),
        scope = get(qualifier = DispatcherQualifiers.foregroundQualifier),
        windowManager = get(),
        clickAnalytics = get(),
        scopeWithLooper = get(qualifier = DispatcherQualifiers.backgroundQualifier),
        themePreferences = get(qualifier = Qualifiers.localDataQualifier),
        appPreferences = get(qualifier = Qualifiers.localDataQualifier),
        rocketPreferences = get(qualifier = Qualifiers.localDataQualifier),
        rocketAdViewCreatorInteractor = get(),
        successWithActionViewWindowHandler = get(),
        clipboardInteractor = get(),
        performance = get()
    )
}
