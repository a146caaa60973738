package app.ui2

import app.di4.ContextModule
import app.di5.ActivityModules
import app.di5.DispatcherModule
import app.di5.DomainModule
import app.di5.ScreenModule
import app.di5.SystemModules
import app.di5.ViewModule
import com.lornetec.pocketquest.Application
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.dsl.module

class KoinSetup(private val application: Application) : (KoinApplication) -> Unit {
    override fun invoke(p1: KoinApplication) {
        with(p1) {
            // Logs only when the logger level is INFO or finer.
            if (koin.logger.isAt(Level.INFO)) {
                koin.logger.info("[init] declare Android Context")
            }
            // Loaded first, with override allowed, so the context definitions exist before the
            // feature modules below are added.
            koin.loadModules(listOf(module(moduleDeclaration = ContextModule(application))), true)
            modules(
                listOf(
                    ActivityModules.activityModule,
                    DispatcherModule.module,
                    ScreenModule.module,
                    ViewModule.viewModule,
                    DomainModule.domainModule,
                    SystemModules.systemModule
                )
            )
        }
    }
}
