/*
 * Keeps the overlay running in the foreground and reacts to start intents. Every start command
 * refreshes the notification; then one action string stops the service, toggles the button, or
 * opens MainActivity with a flag. Any other intent that carries a capture result creates the
 * flying layout once and hands it that result. The layout comes from the Koin scope and observes
 * the service lifecycle, and the binder exposes it and three repositories to bound activities. The
 * service-alive preference goes true on a capture result and false in onDestroy.
 */
package com.lornetec.pocketquest.view.service

import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.view.View
import androidx.core.app.ServiceCompat
import androidx.core.content.IntentCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleService
import app.di5.Qualifiers
import app.preferences.AppPreferences
import app.repository.ItemRepository
import app.repository.ListingRepository
import app.repository.ProfileRepository
import com.lornetec.pocketquest.view.activity.MainActivity
import com.lornetec.pocketquest.view.widget.WindowExitView
import com.lornetec.pocketquest.view.widget.fly.FlyingLayout
import notification.buildForegroundNotification
import org.koin.android.scope.AndroidScopeComponent
import org.koin.android.scope.serviceScope
import org.koin.core.scope.Scope

/**
 * The overlay service. It runs in the foreground with the "foreground" notification and, once
 * MainActivity hands it the screen-capture result, shows the flying button (FlyingLayout) and its
 * exit strip (WindowExitView) over other apps. Both come from this service's Koin scope and are
 * released with the service's lifecycle. The notification's actions come back as intent actions.
 */
class ForegroundService : LifecycleService(), AndroidScopeComponent {

    /**
     * serviceScope ties this Koin scope to the service, so scoped objects live as long as it does.
     */
    override val scope: Scope by serviceScope()

    /**
     * One binder serves every client, so its bound flag is shared by all of them.
     */
    private val binder = ForegroundBinder()

    /** Set once the first screen-capture result arrives; null until then. */
    private var flyingLayout: FlyingLayout? = null

    /**
     * Declared inner so it reads the service's current layout and scope.
     */
    inner class ForegroundBinder : Binder() {
        /** True while an activity is bound and in front. */
        var bound: Boolean = false

        /**
         * Read again on each access, so it stays null until the first capture result.
         */
        val flyingLayout: FlyingLayout?
            get() = this@ForegroundService.flyingLayout

        /**
         * The service's daily, story and rocket repositories, which the settings screens refresh
         * after a change that alters what they load (quests and translation: daily and story;
         * rockets: rocket; theme: all three).
         */
        val settings: ListingRepository
            get() = scope.get(Qualifiers.localDataQualifier)
        val storage: ProfileRepository
            get() = scope.get(Qualifiers.localDataQualifier)
        val preferences: ItemRepository
            get() = scope.get(Qualifiers.localDataQualifier)

        /** Ties the flying layout to the bound activity's lifecycle as well. */
        fun bindLifecycle(lifecycle: Lifecycle) {
            // Does nothing while no layout exists; a layout created later is not tied to this
            // lifecycle.
            flyingLayout?.let { lifecycle.addObserver(it) }
        }
    }

    companion object intentFactory {
        /**
         * The id passed to startForeground must not be 0.
         */
        private const val NOTIFICATION_ID = 1
        private const val EXTRA_MEDIA_PROJECTION_DATA = "media_projection_data"

        /** data is the screen-capture permission result; null only to bind. */
        fun createIntent(context: Context, data: Intent?): Intent {
            val intent = Intent(context, ForegroundService::class.java)
            // Without data the intent has neither action nor extra, so a start with it only
            // refreshes the notification.
            if (data != null) intent.putExtra(EXTRA_MEDIA_PROJECTION_DATA, data)
            return intent
        }
    }

    override fun onBind(intent: Intent): IBinder {
        // LifecycleService's onBind is called first so it can dispatch its lifecycle event before
        // the binder is returned.
        super.onBind(intent)
        return binder
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // A service started with startForegroundService must call startForeground promptly.
        startForeground(NOTIFICATION_ID, buildForegroundNotification(this))
        // A null or unknown intent without a capture result falls to else and does nothing beyond
        // the notification.
        when (intent?.action) {
            "STOP_ACTION" -> {
                ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE)
                // The notification is removed before stopSelf; onDestroy then clears the alive
                // flag.
                stopSelf()
            }
            "HIDE_SHOW_BUTTON" -> flyingLayout?.let {
                // The visibility toggles between VISIBLE and GONE; an INVISIBLE layout counts as
                // hidden and becomes VISIBLE.
                it.visibility = if (it.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
            "ACTION_XIAOMI_SETTINGS" -> startActivity(
                MainActivity.createDefaultIntent(this).putExtra("needOpenXiaomiSettings", true)
            )
            else -> intent?.let { IntentCompat.getParcelableExtra(it, EXTRA_MEDIA_PROJECTION_DATA, Intent::class.java) }
                ?.let {
                    // A repeated capture result reuses the same layout and only replaces its
                    // intent.
                    showFlyingLayout().setMediaManagerIntent(it)
                    // MainActivity's onStop leaves a living service running over the game.
                    scope.get<AppPreferences>(Qualifiers.localDataQualifier).setServiceAlive(true)
                }
        }
        // If the process is killed, the system does not recreate the service without a new start.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // The flag is cleared before super.onDestroy, while the scope can still supply the
        // preferences.
        scope.get<AppPreferences>(Qualifiers.localDataQualifier).setServiceAlive(false)
        super.onDestroy()
    }

    private fun showFlyingLayout(): FlyingLayout {
        // Returning the existing layout means observers are added only once.
        flyingLayout?.let { return it }
        val layout = scope.get<FlyingLayout>()
        lifecycle.addObserver(layout)
        // The exit view is only registered as an observer; no reference to it is kept here.
        lifecycle.addObserver(scope.get<WindowExitView>())
        flyingLayout = layout
        return layout
    }
}
