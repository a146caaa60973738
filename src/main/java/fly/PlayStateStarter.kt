package fly

import android.graphics.drawable.Drawable
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import battlemode.ActiveBattleMode
import v1.Timer2

class PlayStateStarter(
    private val scanView: FlyingScanView,
    private val timer: Timer2,
) : Animatable2Compat.AnimationCallback() {

    override fun onAnimationEnd(drawable: Drawable?) {
        // The timer starts only in ActiveBattleMode. Other states do nothing.
        if (scanView.clickState is ActiveBattleMode) timer.start()
    }

}
