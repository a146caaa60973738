package app.di6

import app.di5.DispatcherQualifiers
import app.di5.Qualifiers
import app.screenshot.ScreenshotInteractor
import org.koin.core.definition.Definition

/**
 * looper is resolved with backgroundQualifier, the same qualifier PlayerDefinition uses for
 * scopeWithLooper.
 */
internal val SyncDefinition: Definition<ScreenshotInteractor> = {
    ScreenshotInteractor(
        context = get(),
        screenshotCacheInteractor = get(),
        logAnalytics = get(),
        looper = get(qualifier = DispatcherQualifiers.backgroundQualifier),
        performance = get(),
        appPreferences = get(qualifier = Qualifiers.localDataQualifier)
    )
}
