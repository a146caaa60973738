/*
 * Restarts the timer drawable each time an animation ends, but only while scanView's state is
 * ActiveBattleMode, so it loops just during that mode.
 */
package fly

import android.graphics.drawable.Drawable
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import battlemode.ActiveBattleMode
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

class PlayStateStarter(
    private val scanView: FlyingScanView,
    private val timer: AnimatedVectorDrawableCompat,
) : Animatable2Compat.AnimationCallback() {

    override fun onAnimationEnd(drawable: Drawable?) {
        if (scanView.clickState is ActiveBattleMode) timer.start()
    }

}
