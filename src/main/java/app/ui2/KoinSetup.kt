/*
 * Koin start-up configuration: logs at INFO, loads the Application/Context module first, then the
 * activity, thread, fragment, view, domain and system modules.
 */
package app.ui2

import app.di4.ContextModule
import app.di5.activityModule
import app.di5.DomainModule
import app.di5.fragmentModule
import app.di5.systemModule
import app.di5.threadModule
import app.di5.ViewModule
import com.lornetec.pocketquest.Application
import org.koin.core.KoinApplication
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.logger.Level
import org.koin.dsl.module

@OptIn(KoinInternalApi::class)
class KoinSetup(private val application: Application) : (KoinApplication) -> Unit {
    override fun invoke(p1: KoinApplication) {
        with(p1) {
            if (koin.logger.isAt(Level.INFO)) {
                koin.logger.info("[init] declare Android Context")
            }
            // Loaded before the others so their definitions can resolve Context and Application;
            // true permits overriding existing definitions.
            koin.loadModules(listOf(module(moduleDeclaration = ContextModule(application))), true)
            // These are added to the same Koin instance after the context module.
            modules(
                listOf(
                    activityModule,
                    threadModule,
                    fragmentModule,
                    ViewModule.viewModule,
                    DomainModule.domainModule,
                    systemModule
                )
            )
        }
    }
}
