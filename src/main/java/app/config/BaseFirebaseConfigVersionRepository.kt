/*
 * Resolves a numeric cache version from Firebase Remote Config, falling back to a locally stored
 * entity or the caller's default. load and store each take their own mutex and call
 * getServerVersion with a key, a stored entity and a save callback that the subclass supplies.
 * getServerVersion returns the default when offline and reuses the stored entity when it is at
 * most 30 minutes old. Otherwise it fetches and activates remote values under a lock shared by
 * every instance, then saves any positive value with the current time.
 */
package app.config

import android.content.Context
import android.net.ConnectivityManager
import androidx.annotation.WorkerThread
import app.core.CacheVersionEntity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.tasks.await
import app.log.Logger
import network.isConnected
import app.storage.LongStore
import java.util.concurrent.TimeUnit

abstract class BaseFirebaseConfigVersionRepository(
    private val context: Context,
    private val logAnalytics: Logger,
) : LongStore {

    companion object {
        /**
         * Shared by every instance and subclass, so one successful fetch holds back fetching for
         * all of them for an hour; read and written only under fetchLock.
         */
        private var lastFetchTime: Long = 0L
        private val fetchLock = Mutex()
    }

    private val remoteConfigLazy = lazy { FirebaseRemoteConfig.getInstance() }
    fun getRemoteConfig(): FirebaseRemoteConfig = remoteConfigLazy.value

    /**
     * Kept per instance, so a new repository fetches once on first use even when another instance
     * fetched recently.
     */
    private var cacheFetched = false
    /**
     * Separate locks let a version lookup and a dependency lookup run at the same time, while
     * repeated lookups of the same kind wait in turn.
     */
    private val cacheLock = Mutex()
    private val dependencyLock = Mutex()

    private val remoteConfigSettingsLazy = lazy {
        FirebaseRemoteConfigSettings.Builder()
            .apply {
                // A ten second timeout and a one hour minimum interval, matching the in-memory
                // hourly check made before fetching.
                setFetchTimeoutInSeconds(10)
                setMinimumFetchIntervalInSeconds(TimeUnit.HOURS.toSeconds(1))
            }.run(FirebaseRemoteConfigSettings.Builder::build)
    }

    @WorkerThread
    override suspend fun load(defaultVersion: Long): Long = fetchCacheVersion(defaultVersion)

    override suspend fun store(defaultVersion: Long): Long = fetchCacheVersionDependency(defaultVersion)

    @WorkerThread
    private suspend fun fetchCacheVersion(defaultVersion: Long): Long = cacheLock.withLock {
        val versionEntity = getServerVersion(
            defaultVersion = defaultVersion,
            key = getVersionKey(),
            defaultEntity = defaultVersion(),
            saveCache = ::setCacheVersion,
            tag = "${getPrefix()}_value",
        )
        versionEntity
    }

    @WorkerThread
    private suspend fun fetchCacheVersionDependency(defaultVersion: Long): Long =
        dependencyLock.withLock {
            val versionEntity = getServerVersion(
                defaultVersion = defaultVersion,
                key = getDependencyKey(),
                defaultEntity = defaultDependencyVersion(),
                saveCache = ::setCacheVersionDependency,
                tag = "${getPrefix()}_hint",
            )
            versionEntity
        }

    abstract fun getVersionKey(): String
    abstract fun getDependencyKey(): String
    abstract fun getPrefix(): String

    abstract fun defaultVersion(): CacheVersionEntity
    abstract fun defaultDependencyVersion(): CacheVersionEntity
    abstract fun setCacheVersion(entity: CacheVersionEntity)
    abstract fun setCacheVersionDependency(entity: CacheVersionEntity)

    @WorkerThread
    private suspend fun getServerVersion(
        defaultVersion: Long,
        key: String,
        defaultEntity: CacheVersionEntity,
        saveCache: (CacheVersionEntity) -> Unit,
        tag: String,
    ): Long {
        val connection = context.getSystemService(Context.CONNECTIVITY_SERVICE)
        val isConnect = (connection as ConnectivityManager?).isConnected()
        if (!isConnect) {
            logAnalytics.logObject(this, "$tag Not Internet available")
            return defaultVersion
        }

        val currentTimeTimeMillis = System.currentTimeMillis()
        // Example: a stored time of 1,000,000 ms gives minTime 2,800,000. At 2,000,000 the stored
        // version is returned; at 2,900,000, or with a stored time in the future, the code goes on
        // to fetch.
        val minTime = defaultEntity.time + TimeUnit.MINUTES.toMillis(30)

        val isOldCache = defaultEntity.time <= currentTimeTimeMillis
        val isNotNullCache = currentTimeTimeMillis <= minTime

        if (isOldCache && isNotNullCache) {
            logAnalytics.logObject(this, "$tag Config Repeat")
            return defaultEntity.version
        }

        val startTime = System.currentTimeMillis()
        // If either await fails, cacheFetched and lastFetchTime stay unchanged, so the next call
        // tries again. The key is still read afterwards from whatever values are active.
        fetchLock.withLock {
            // Fetch when nothing was fetched yet or the last fetch is at least an hour old
            if (!cacheFetched || lastFetchTime + TimeUnit.HOURS.toMillis(1) <= startTime) {
                val config = getRemoteConfig()
                val fetch = config.setConfigSettingsAsync(remoteConfigSettingsLazy.value)
                val activate = getRemoteConfig().fetchAndActivate()

                // fetchAndActivate was already started on the line above; its result is awaited
                // only after the settings task succeeds.
                val fetchResultCatch = runCatching { fetch.await() }
                if (fetchResultCatch.isSuccess) {
                    val activateResultCatch = runCatching { activate.await() }
                    if (activateResultCatch.isSuccess) {
                        cacheFetched = true
                        lastFetchTime = startTime
                    }
                }
            }
        }

        val version = getRemoteConfig().getLong(key)
        // Only a positive value counts as found. It is saved with the current time, which restarts
        // the 30 minute reuse window; zero or a negative value returns the default and saves
        // nothing.
        return if (version > 0L) {
            logAnalytics.logObject(this, "$tag Config Load")
            saveCache(CacheVersionEntity(version, System.currentTimeMillis()))
            version
        } else {
            logAnalytics.logObject(this, "$tag Network Error")
            defaultVersion
        }
    }
}
