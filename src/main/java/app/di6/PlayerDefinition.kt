package app.di6

import app.di5.DispatcherQualifiers
import app.di5.Qualifiers
import app.picker.RocketCreatorInteractor
import org.koin.core.definition.Definition

/**
 * coroutineScope and backgroundScope are told apart only by qualifier, foreground versus
 * background. The three preference stores all use localDataQualifier.
 */
internal val PlayerDefinition: Definition<RocketCreatorInteractor> = {
    RocketCreatorInteractor(
        context = get(),
        resources = get(),
        coroutineScope = get(qualifier = DispatcherQualifiers.foregroundQualifier),
        windowManager = get(),
        analytics = get(),
        backgroundScope = get(qualifier = DispatcherQualifiers.backgroundQualifier),
        themePreferences = get(qualifier = Qualifiers.localDataQualifier),
        appPreferences = get(qualifier = Qualifiers.localDataQualifier),
        rocketPreferences = get(qualifier = Qualifiers.localDataQualifier),
        adViewCreator = get(),
        messageOverlayController = get(),
        clipboardInteractor = get(),
        traceFactory = get()
    )
}
