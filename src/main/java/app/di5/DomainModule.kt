/*
 * Declares Koin singletons for the four preference stores and one shared LiveEvent, each built by
 * its own factory object. The stores are registered under localDataQualifier, so any lookup for
 * them must pass that qualifier.
 */
package app.di5

import app.di5.Qualifiers.allInList
import app.di5.Qualifiers.localDataQualifier
import app.event.LiveEvent
import org.koin.core.module.Module
import org.koin.dsl.module
import preferences.AnalyticsPreferences
import app.preferences.AppPreferences
import preferences.PurchaseRepository
import app.prefs.ThemePreferences

object DomainModule {

    /**
     * Passing false leaves createdAtStart off, so each single is built on its first resolution and
     * then reused.
     */
    val domainModule: Module = module(false) {

        // PurchaseRepository
        single<PurchaseRepository>(localDataQualifier, definition = ContextServiceFactory)

        // AppPreferences
        single<AppPreferences>(localDataQualifier, definition = RendererFactory)

        // ThemePreferences
        single<ThemePreferences>(localDataQualifier, definition = ResourcesServiceFactory)

        // AnalyticsPreferences
        single<AnalyticsPreferences>(localDataQualifier, definition = AnalyticsServiceFactory)

        // LiveEvent
        single<LiveEvent<*>>(allInList, definition = ListFactory)
    }
}
