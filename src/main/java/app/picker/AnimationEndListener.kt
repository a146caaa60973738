package app.picker

import android.animation.Animator
import kotlinx.coroutines.launch

/**
 * Runs create only if visible, on the creator's background scope: create shows the ad on the main
 * thread, which must not be blocked waiting for it.
 */
class AnimationEndListener(
    private val isVisible: Boolean,
    private val rocketCreatorInteractor: RocketCreatorInteractor
) : (Animator) -> Unit {

    override fun invoke(it: Animator) {
        if (isVisible) {
            rocketCreatorInteractor.scopeWithLooper.launch {
                rocketCreatorInteractor
                    .rocketAdViewCreatorInteractor
                    .create()
            }
        }
    }

}
