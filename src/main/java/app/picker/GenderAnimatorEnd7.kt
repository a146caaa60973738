/*
 * Runs when an animator finishes. It binds the rocket views, passing the labels and five icon
 * groups along with the shared state. The trailing lambda logs a rocket-monster scan success.
 */
package app.picker

import android.animation.Animator
import android.widget.ImageView
import android.widget.TextView
import app.rocket.RocketUIEntity
import scanning.ScanSite as ScanType
import com.bumptech.glide.Glide
import kotlinx.coroutines.runBlocking

internal class MaleRevealEndAction(
    private val binder: RocketUIEntity,
    private val state: RocketCreatorInteractor,
    private val labels: List<TextView>,
    private val iconGroup1: List<ImageView>,
    private val iconGroup2: List<ImageView>,
    private val iconGroup3: List<ImageView>,
    private val iconGroup4: List<ImageView>,
    private val iconGroup5: List<ImageView>
) :
        (Animator) -> Unit {
    override fun invoke(animator: Animator) {
        // runBlocking holds the thread that delivers the animator's end event until bindViews
        // returns.
        runBlocking {
            binder.bindViews(
                    state.scopeWithLooper, state.rocketPreferences,
                    true, Glide.with(state.context), labels,
                    iconGroup1, iconGroup2, iconGroup3, iconGroup4, iconGroup5,
                    state.successWithActionViewWindowHandler) {
                // This runs only when bindViews calls the lambda, and the tess-removed flag is
                // logged with the event.
                ScanType.ROCKET_MONSTER.logScanSuccess(state.clickAnalytics, state.appPreferences.isTessRemoved())
            }
        }
    }
}
