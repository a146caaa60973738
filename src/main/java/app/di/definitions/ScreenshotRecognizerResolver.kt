/*
 * Defers the lookup of ScreenshotRecognizerInteractor until invoke, asking the captured scope with
 * no qualifier or parameters. GameServicesDefinition wraps it in a synchronized lazy for
 * DrawerPresenter.
 */
package app.di.definitions

import app.screenshot.ScreenshotRecognizerInteractor
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

class ScreenshotRecognizerResolver(val scope: Scope) : Lambda<ScreenshotRecognizerInteractor>(0), Function0<ScreenshotRecognizerInteractor> {
    override fun invoke(): ScreenshotRecognizerInteractor {
        return scope.get<ScreenshotRecognizerInteractor>(
                ScreenshotRecognizerInteractor::class,
                null,
                null
        )
    }
}
