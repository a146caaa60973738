/*
 * Supplies the base config-version repository with everything specific to the story cache. The
 * prefix and the version key are both "story", and the dependency key is "today". The two version
 * entities are read from and written back to the shared version store as its story and today
 * versions.
 */
package app.config

import android.content.Context
import app.core.CacheVersionEntity
import app.log.Logger
import preferences.DailyVersionStore

class StoryCache(
    context: Context,
    logAnalytics: Logger,
    private val cacheVersionPreference: DailyVersionStore
) : BaseFirebaseConfigVersionRepository(context, logAnalytics) {
    private val key = "story"
    private val valueKey = "story"
    private val hintKey = "today"

    override fun defaultVersion(): CacheVersionEntity {
        return cacheVersionPreference.storyVersion
    }

    /**
     * The today version fills the dependency role and pairs with the "today" key returned by
     * getDependencyKey.
     */
    override fun defaultDependencyVersion(): CacheVersionEntity {
        return cacheVersionPreference.todayVersion
    }

    override fun setCacheVersion(entity: CacheVersionEntity) {
        cacheVersionPreference.storyVersion = entity
    }

    override fun setCacheVersionDependency(entity: CacheVersionEntity) {
        cacheVersionPreference.todayVersion = entity
    }

    override fun getDependencyKey(): String {
        return hintKey
    }

    override fun getPrefix(): String {
        return key
    }

    override fun getVersionKey(): String {
        return valueKey
    }
}
