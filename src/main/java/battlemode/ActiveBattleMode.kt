/*
 * Drives a FlyingScanView while battle mode is active. Creating it reports the mode as active to
 * the ad listener and to analytics, vibrates once and registers a receiver that stops the view
 * when the screen turns off. Calling toggle unregisters that receiver and returns a new
 * InactiveBattleMode for the same view, so an active instance should be toggled before it is
 * dropped. Styling the holder starts its timer.
 */
package battlemode

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PorterDuff
import android.view.View
import app.analytics.AnalyticsLogger
import app.analytics.FirebaseAnalyticsProvider
import app.di5.Qualifiers
import app.state.ClickState
import app.state.HolderBinding
import app.obsalix.vibrate
import app.log.Logger
import app.screenshot.listeners.ViewClickListener
import app.settings.AdViewListener
import com.lornetec.pocketquest.R
import fly.FlyingScanView

class ActiveBattleMode(view: FlyingScanView) : HolderBinding(view) {

    /**
     * Each instance has its own receiver. It is registered in init and unregistered in toggle.
     */
    private val screenOffReceiver = ScreenOffReceiver(view)

    override val reversible get() = false
    override val dismissible get() = false
    override val iconRes get() = R.drawable.ic_button_battle_mode
    override val clickListener: View.OnClickListener get() = ViewClickListener(this, 2)
    override val longClickListener: View.OnLongClickListener? get() = null

    init {
        view.scope.get<AdViewListener>(AdViewListener::class, Qualifiers.localDataQualifier).setBattleModeActive(true)
        val analytics = view.scope.get<FirebaseAnalyticsProvider>(FirebaseAnalyticsProvider::class)
        AnalyticsLogger.logEvent("BattleState", "Active", analytics.analytics, "BattleMode")
        analytics.eventTracker.logMessage("BattleMode.BattleState", "Active")

        view.context.vibrate(1L)

        // Register screen off receiver
        view.context.registerReceiver(screenOffReceiver, IntentFilter(Intent.ACTION_SCREEN_OFF))
    }

    /**
     * Returning this means the secondary action leaves the mode active.
     */
    override val secondaryState: ClickState
        get() = this

    /**
     * Reading this property calls toggle each time. Every read unregisters the receiver and builds
     * a new InactiveBattleMode.
     */
    override val transitionState: ClickState
        get() = toggle()

    override fun toggle(): InactiveBattleMode {
        // Android throws IllegalArgumentException when a receiver is not registered, as on a
        // second toggle. The error is logged here, and the switch to inactive still goes ahead.
        val result = runCatching { view.context.unregisterReceiver(screenOffReceiver) }
        result.exceptionOrNull()?.let { view.scope.get<Logger>(Logger::class).logThrowable(it) }
        return InactiveBattleMode(view)
    }

    override fun onStop() {}

    override fun release() {
        view.stop()
    }

    override fun applyHolderStyle(state: Int, animate: Boolean) {
        view.apply {
            setBackgroundColor(flyingView.holder.flyingColor)
            setColorFilter(flyingView.holder.backgroundColor, PorterDuff.Mode.SRC_IN)
            flyingView.holder.timer?.start()  // Start the timer when active
        }
    }

    // Broadcast receiver to handle screen off event
    class ScreenOffReceiver(private val view: FlyingScanView) : BroadcastReceiver() {
        /**
         * The intent is not checked because only ACTION_SCREEN_OFF was registered in init.
         */
        override fun onReceive(context: Context, intent: Intent) {
            view.stop()
        }
    }
}
