/*
 * Registers app-wide singletons: a Logger built by StorageFactory, Resources, WindowManager and
 * the Json config. Each single is created once, on first request, then shared.
 */
package app.di5

import android.content.res.Resources
import android.view.WindowManager
import app.log.Logger
import kotlinx.serialization.json.Json
import org.koin.core.module.Module

object SystemModuleDefinition : (Module) -> Unit {
    override fun invoke(registry: Module) {
        val factory = StorageFactory
        registry.single<Logger>(definition = factory)
        registry.single<Resources>(definition = ResourcesDefinition)
        registry.single<WindowManager>(definition = WindowManagerDefinition)
        registry.single<Json>(definition = JsonConfigDefinition)
    }
}
