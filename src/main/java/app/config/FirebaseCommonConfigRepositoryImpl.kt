/*
 * Reads an integer from Firebase Remote Config and refreshes the config at most about once an
 * hour. read serializes calls on one instance with its own mutex, then calls getServerVersion.
 * That method checks connectivity, refreshes the config under a companion mutex shared by every
 * instance, and then reads the key as a long. It returns null when the device is offline or the
 * value is not positive.
 */
package app.config

import android.content.Context
import android.net.ConnectivityManager
import network.isConnected
import app.log.Logger
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.tasks.await
import app.storage.IntSource
import java.util.concurrent.TimeUnit

/**
 * Remote configuration repository.
 * Implements [IntSource] to retrieve the "spinda_number" configuration value.
 */
class FirebaseCommonConfigRepositoryImpl(
    private val context: Context,
    private val logAnalytics: Logger
) : IntSource {

    /**
     * Per-instance flag, set only after both the settings task and the fetch task succeed, so a
     * failed refresh is tried again on the next call.
     */
    private var fetched = false
    private val mutex = Mutex()
    val remoteConfig: FirebaseRemoteConfig by lazy { FirebaseRemoteConfig.getInstance() }
    private val settings by lazy {
        val builder = FirebaseRemoteConfigSettings.Builder()
        // Ten-second fetch timeout; the one-hour minimum fetch interval given to the SDK matches
        // the one-hour check in getServerVersion.
        builder.setFetchTimeoutInSeconds(10L)
        builder.setMinimumFetchIntervalInSeconds(TimeUnit.HOURS.toSeconds(1L))
        builder.build()
    }

    override suspend fun read(): Int? {
        // lock, released in finally
        mutex.lock()
        try {
            return getServerVersion("spinda_number", "common")
        } finally {
            mutex.unlock()
        }
    }

    /**
     * Refreshes the remote config when needed and returns the value of [key],
     * or null when offline or the value is not positive.
     */
    internal suspend fun getServerVersion(key: String, name: String): Int? {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return if (connectivityManager.isConnected()) {
            val currentTime = System.currentTimeMillis()
            // lock shared by all instances, released in finally
            sharedMutex.lock()
            try {
                // Refreshes when this instance has never succeeded or an hour has passed since any
                // instance last succeeded; e.g. last success at 0 ms and a call at 3,600,000 ms
                // refreshes again.
                if (!fetched || lastFetchTimeMillis + TimeUnit.HOURS.toMillis(1) <= currentTime) {
                    val settingsTask = remoteConfig.setConfigSettingsAsync(settings)
                    val fetchTask = remoteConfig.fetchAndActivate()
                    // Failures are swallowed; when either await throws, fetched and the time stay
                    // unchanged and the value below comes from whatever config is already active.
                    runCatching {
                        settingsTask.await()
                    }.onSuccess {
                        runCatching {
                            fetchTask.await()
                        }.onSuccess {
                            fetched = true
                            lastFetchTimeMillis = currentTime
                        }
                    }
                }
            } finally {
                sharedMutex.unlock()
            }
            val version = remoteConfig
                .getLong(key)
            // Zero or negative values, including the SDK's zero default for an absent key, are
            // reported as no value.
            if (version <= 0L) {
                null
            } else {
                logAnalytics.logObject(this, "$name Config Load")
                version.toInt()
            }
        } else {
            logAnalytics.logObject(this, "$name Not Internet available")
            null
        }
    }

    companion object {
        /**
         * Shared by all instances, so one instance's fetch delays refreshes by the others, unless
         * their own fetched flag is still false.
         */
        private var lastFetchTimeMillis = 0L
        private val sharedMutex = Mutex()
    }
}
