/*
 * Bundles a rocket mapper holder with preferences; the rocket lists continuation reads only
 * rocketPreferences.
 */
package monster.mapping

import app.prefs.RocketPreferences

class RocketMapperContext(
    val mapper: RocketMapperHolder,
    val rocketPreferences: RocketPreferences
)
