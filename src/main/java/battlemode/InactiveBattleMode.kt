/*
 * Inactive counterpart of ActiveBattleMode for the same FlyingScanView. Creating it reports the
 * mode as inactive to the ad listener and to analytics. If any of that throws, it instead writes
 * BATTLE_MODE_ACTIVE = false to the battle mode preferences. toggle returns an ActiveBattleMode,
 * the transition leads to a scan state, and the secondary action leads to a reversed scan-complete
 * state. Styling stops a running timer, or else creates a fresh animated timer and flips the view
 * into it.
 */
package battlemode

import android.os.Bundle
import android.view.View
import androidx.core.content.edit
import app.analytics.FirebaseAnalyticsProvider
import app.animation.flipY
import app.di5.Qualifiers
import app.state.ClickState
import app.state.HolderBinding
import app.keyboard2.ButtonActionListener
import app.prefs.BattleModePreferencesProvider
import app.scan.ScanClickState
import app.scan.ScanCompleteClickState
import app.settings.AdViewListener
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.lornetec.pocketquest.R
import fly.FlyingScanView
import fly.PlayStateStarter

class InactiveBattleMode(view: FlyingScanView) : HolderBinding(view) {

    override val reversible = false
    override val dismissible = true
    override val iconRes = R.drawable.ic_button_battle_mode
    override val clickListener = ButtonActionListener(view, 2)

    init {
        runCatching {
            view.scope.get<AdViewListener>(AdViewListener::class, Qualifiers.localDataQualifier).setBattleModeActive(false)
            val analytics = view.scope.get<FirebaseAnalyticsProvider>(FirebaseAnalyticsProvider::class)
            val firebaseAnalytics = analytics.analytics
            val bundle = Bundle()
            bundle.putString("BattleState", "Inactive")
            firebaseAnalytics.logEvent("BattleMode", bundle)
            analytics.eventTracker.logMessage("BattleMode.BattleState", "Inactive")
        }.exceptionOrNull()?.let {
            // The lazy value is read on the very next line, so it loads the preferences straight
            // away.
            val preferences by lazy { BattleModePreferencesProvider.getPreferences(view.context) }
            preferences.edit { putBoolean("BATTLE_MODE_ACTIVE", false) }
        }
    }

    override val transitionState: ClickState
        get() = ScanClickState(view)

    override val secondaryState: ClickState
        get() = ScanCompleteClickState(view, reversed = true)

    /**
     * Each read creates a new listener that holds this state.
     */
    override val longClickListener: View.OnLongClickListener
        get() = BattleLongClickListener(this)

    override fun toggle(): ClickState = ActiveBattleMode(view)

    override fun onProgress(progress: Int) {}

    override fun release() = view.release()

    override fun applyHolderStyle(state: Int, animate: Boolean) {
        val timer = view.flyingView.holder.timer
        // A null timer compares as not true, so it takes the else branch and gets a new animation.
        if (timer?.isRunning() == true) {
            view.flyingView.holder.timer?.stop()
            super.applyHolderStyle(state, animate)
        } else {
            val ctx = view.context
            view.flyingView.holder.apply {
                // If create returns null, the holder's timer becomes null and the view later gets
                // a null drawable.
                this.timer = AnimatedVectorDrawableCompat.create(ctx, R.drawable.ic_button_battle_mode)?.apply {
                    registerAnimationCallback(PlayStateStarter(view, this))
                }
            }
            // Styling and the drawable swap run inside the flip callback, in that order, so the
            // new drawable is set after the base style is applied.
            flipY(view) {
                super.applyHolderStyle(state, animate)
                view.setImageDrawable(view.flyingView.holder.timer)
            }
        }
    }
}
