/*
 * Koin definition for DailyRawSource. Only translatePreferences resolves under localDataQualifier;
 * the other three arguments resolve by type.
 */
package app.di6

import app.di5.Qualifiers
import rawsource.DailyRawSource
import org.koin.core.definition.Definition

internal val ChartDefinition: Definition<DailyRawSource> = {
    DailyRawSource(
        logAnalytics = get(),
        resources = get(),
        json = get(),
        translatePreferences = get(qualifier = Qualifiers.localDataQualifier)
    )
}
