package monster.mapping

import preferences.RocketPreferences

/**
 * Carries the preferences whose flags gate names, shiny and caught in rocket mapping.
 */
internal class RocketMapperContext(
    val mapper: RocketMapperHolder,
    val rocketPreferences: RocketPreferences
)
