/*
 * Holds the context, resources, domain-to-UI mapper and theme preferences that one list-mapping
 * run needs.
 */
package rocket.ui.mapper

import android.content.Context
import android.content.res.Resources
import app.prefs.ThemePreferences
import app.rocket.domain.RocketDomainEntity

class MapperDependencies(
    val context: Context,
    val resources: Resources,
    val mapper: RocketDomainToUIMapper,
    val themePreferences: ThemePreferences
) {
    /**
     * Each call builds a new RocketDomainListMapping from these dependencies and runs it at once.
     */
    suspend operator fun invoke(entities: List<RocketDomainEntity>, hasHints: Boolean) = RocketDomainListMapping(this, entities, hasHints)()
}
