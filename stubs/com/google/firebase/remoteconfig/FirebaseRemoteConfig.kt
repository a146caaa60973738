// Stand-in for Firebase Remote Config (the SDK is not served here). There is no config server:
// fetchAndActivate reads the properties file that the system property
// "firebase.remoteconfig.file" names (nothing when unset), and a key missing there answers the
// default, 0 for a long, as the SDK does. Fetches closer together than the minimum fetch interval
// keep the active values, as the SDK's throttle does.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File
import java.util.Properties

class FirebaseRemoteConfig private constructor() {
    private var settings = FirebaseRemoteConfigSettings.Builder().build()
    private var active = Properties()
    private var fetchedAt = 0L

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /** Answers true when the fetched values differ from the active ones. */
    fun fetchAndActivate(): Task<Boolean> {
        val now = System.currentTimeMillis()
        if (fetchedAt != 0L && now - fetchedAt < settings.minimumFetchIntervalInSeconds * 1000) {
            return Tasks.forResult(false)
        }
        fetchedAt = now
        // The returned task is already finished when fetchAndActivate returns, where the SDK's
        // task completes only after its network fetch.
        return try {
            val fetched = Properties()
            System.getProperty(FILE_PROPERTY)?.let { path -> File(path).reader().use(fetched::load) }
            val changed = fetched != active
            active = fetched
            Tasks.forResult(changed)
        } catch (e: Exception) {
            Tasks.forException(e)
        }
    }

    fun getLong(key: String): Long = active.getProperty(key)?.trim()?.toLongOrNull() ?: 0L

    companion object {
        const val FILE_PROPERTY = "firebase.remoteconfig.file"
        private val defaultInstance by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = defaultInstance
    }
}
