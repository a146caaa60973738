package app.picker

import android.animation.Animator
import kotlinx.coroutines.runBlocking

/**
 * Runs create only if visible, blocking the calling thread until it returns.
 */
class AnimationEndListener(
    private val isVisible: Boolean,
    private val rocketCreatorInteractor: RocketCreatorInteractor
) : (Animator) -> Unit {

    override fun invoke(it: Animator) {
        if (isVisible) {
            runBlocking {
                rocketCreatorInteractor
                    .rocketAdViewCreatorInteractor
                    .create()
            }
        }
    }

}
