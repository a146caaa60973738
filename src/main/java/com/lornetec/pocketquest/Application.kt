/*
 * Starts Koin, then pulls preferences and a scope from it to set logging, theme, a notification
 * channel and a service flag. Every get call, including getFeatureFlags, needs startKoin to have
 * run first.
 */
package com.lornetec.pocketquest

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import app.animation.launchDefault
import app.core.BaseApplication
import app.di5.DispatcherQualifiers
import app.di5.Qualifiers
import features.SafeBrowsing2
import kotlinx.coroutines.CoroutineScope
import app.log.CrashlyticsTree
import org.koin.android.ext.android.get
import org.koin.core.context.startKoin
import preferences.AnalyticsPreferences
import app.preferences.AppPreferences
import app.prefs.ThemePreferences
import app.safebrowsing.SafeBrowsingInitializer
import app.ui2.KoinSetup
import app.ui2.applicationLateInit
import timber.log.Timber

open class Application : BaseApplication() {

    companion object {
        const val defaultValue = 0
    }

    fun getFeatureFlags(): Triple<Boolean, Boolean, Boolean> {
        // Returns the local-data AnalyticsPreferences flags in analytics, crashlytics, performance
        // order.
        val preferences = get<AnalyticsPreferences>(Qualifiers.localDataQualifier)
        return Triple(
            preferences.isAnalyticsEnabled,
            preferences.isCrashlyticsEnabled,
            preferences.isPerformanceEnabled
        )
    }

    final override fun onCreate() {
        super.onCreate()
        startKoin {
            KoinSetup(this@Application)(this)
        }
        // Late init runs on the IO scope and is not awaited, so it may still be running while the
        // steps below execute.
        get<CoroutineScope>(DispatcherQualifiers.ioQualifier).launchDefault {
            this@Application.applicationLateInit()
        }

        // Drops any earlier trees so Timber output goes only to CrashlyticsTree.
        Timber.uprootAll()
        Timber.plant(CrashlyticsTree())

        get<ThemePreferences>(Qualifiers.localDataQualifier).applyDarkTheme {}

        // Notification channels exist only from API 26; this one uses minimum importance.
        if (Build.VERSION.SDK_INT >= 26) {
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager)
                .createNotificationChannel(
                    NotificationChannel("foreground", getString(R.string.notification_chanel_foreground), NotificationManager.IMPORTANCE_MIN).apply {
                        enableLights(false)
                    }
                )
        }

        // Cleared to false on every application start.
        get<AppPreferences>(Qualifiers.localDataQualifier).setServiceAlive(false)

        // Any exception from the support check or the initialization is swallowed so startup
        // continues.
        runCatching {
            if (SafeBrowsing2.isSupported()) {
                SafeBrowsingInitializer.initSafeBrowsing2(this)
            }
        }
    }
}
