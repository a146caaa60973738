/*
 * Supplies the base config-version repository with everything specific to the daily cache. The
 * prefix, version key and dependency key are fixed strings. The two version entities are read from
 * and written back to the shared version store as its daily value and daily hint versions.
 */
package app.config

import android.content.Context
import app.core.CacheVersionEntity
import app.log.Logger
import preferences.DailyVersionStore

class DailyCache(
    context: Context,
    logAnalytics: Logger,
    private val cacheVersionPreference: DailyVersionStore
) : BaseFirebaseConfigVersionRepository(context, logAnalytics) {
    private val key = "daily"
    private val valueKey = "daily_value"
    private val hintKey = "daily_hint"

    override fun defaultVersion(): CacheVersionEntity {
        return cacheVersionPreference.dailyValueVersion
    }

    /**
     * The hint version fills the dependency role and pairs with hintKey, returned by
     * getDependencyKey.
     */
    override fun defaultDependencyVersion(): CacheVersionEntity {
        return cacheVersionPreference.dailyHintVersion
    }

    override fun setCacheVersion(entity: CacheVersionEntity) {
        cacheVersionPreference.dailyValueVersion = entity
    }

    override fun setCacheVersionDependency(entity: CacheVersionEntity) {
        cacheVersionPreference.dailyHintVersion = entity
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
