package preferences

import app.core.CacheVersionEntity

/**
 * The cached data versions, each a version and time pair. DailyVersionPreferences implements it.
 */
interface DailyVersionStore {
    var storyVersion: CacheVersionEntity
    var dailyHintVersion: CacheVersionEntity
    var todayVersion: CacheVersionEntity
    var dailyValueVersion: CacheVersionEntity
}
