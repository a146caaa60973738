/*
 * Koin definition that builds a ClipboardInteractor from the context and the logger, both resolved
 * by type.
 */
package app.di6

import app.clipboard.ClipboardInteractor
import org.koin.core.definition.Definition

internal val AnalyticsStoreDefinition: Definition<ClipboardInteractor> = {
    ClipboardInteractor(
        context = get(),
        logAnalytics = get()
    )
}
