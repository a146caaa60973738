package app.di6

import app.di5.DispatcherQualifiers
import app.screenshot.ScreenshotCacheInteractor
import org.koin.core.definition.Definition

/**
 * scope resolves with ioQualifier, not the foreground or background qualifier.
 */
internal val WorkerDefinition: Definition<ScreenshotCacheInteractor> = {
    ScreenshotCacheInteractor(
        context = get(),
        scope = get(qualifier = DispatcherQualifiers.ioQualifier),
        performance = get()
    )
}
