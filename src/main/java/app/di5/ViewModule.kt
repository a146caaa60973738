/*
 * Declares Koin scopes for three service types so that each running service instance gets its own
 * object graph. Every scope first receives the shared registrations from AppModule.registerAll and
 * registerRepositories. The two UI services then add their own scoped types, each built by the
 * definition object passed beside it. Scoped instances live only as long as their service's scope.
 */
package app.di5

import com.lornetec.pocketquest.view.service.BattleModeService
import com.lornetec.pocketquest.view.service.ClipboardInputMethodService
import com.lornetec.pocketquest.view.service.ForegroundService
import com.lornetec.pocketquest.view.widget.WindowExitView
import com.lornetec.pocketquest.view.widget.fly.FlyingLayout
import app.di.definitions.ContextHelperDefinition
import app.di.definitions.DataSourceDefinition
import app.di.definitions.FlyingLayoutDefinition
import app.di.definitions.GameServicesDefinition
import app.di.definitions.ResourcesModuleDefinition
import app.di.definitions.WindowExitViewDefinition
import fly.FlyingScanView
import app.keyboard3.KeyboardAdPresenter
import app.keyboard3.KeyboardScopedPresenter
import app.keyboard3.KeywordKeyboardPresenter
import app.di6.AppModule
import app.di6.registerRepositories
import org.koin.core.module.Module
import org.koin.dsl.module

object ViewModule {

    /**
     * createdAtStart = false keeps these definitions from being built when Koin starts; they are
     * created on first lookup inside a service scope.
     */
    val viewModule: Module = module(createdAtStart = false) {

        // ForegroundService
        scope<ForegroundService> {
            AppModule.registerAll(this)
            registerRepositories()
            // WindowExitView
            scoped<WindowExitView>(null, WindowExitViewDefinition)

            // FlyingScanView
            scoped<FlyingScanView>(null, GameServicesDefinition)

            // FlyingLayout
            scoped<FlyingLayout>(null, FlyingLayoutDefinition)
        }

        // ClipboardInputMethodService
        scope<ClipboardInputMethodService> {
            AppModule.registerAll(this)
            registerRepositories()
            // KeywordKeyboardPresenter
            scoped<KeywordKeyboardPresenter>(null, ResourcesModuleDefinition)

            // KeyboardAdPresenter
            scoped<KeyboardAdPresenter>(null, DataSourceDefinition)

            // KeyboardScopedPresenter
            scoped<KeyboardScopedPresenter>(null, ContextHelperDefinition)
        }

        // BattleModeService
        scope<BattleModeService> {
            // BattleModeService receives only the shared registrations, with no extra scoped
            // types.
            AppModule.registerAll(this)
            registerRepositories()
        }
    }
}
