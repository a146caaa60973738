/*
 * Overlay handler whose data already is the list of views to show. bindView slides them in with a
 * reveal, each bound view gets a ClickAdapter, and hideViews slides them out before the base
 * removal. The dismiss delay comes from the seconds stored in dailyPreferences, not from the
 * default timeout.
 */
package app.window

import android.view.View
import android.view.WindowManager
import androidx.annotation.MainThread
import androidx.constraintlayout.widget.ConstraintLayout
import app.animation.hideRevealAll
import app.animation.showRevealAll
import app.preferences.Display
import app.story2.ClickAdapter
import java.util.concurrent.TimeUnit

class DailyWindowHandler(
    windowManager: WindowManager,
    val dailyPreferences: Display
) : BaseViewWindowHandler<List<View>>(windowManager) {
    override fun buildViews(data: List<View>): List<View> = data

    @MainThread
    override fun bindView(view: View, data: List<View>) {
        data.showRevealAll(0, view.slideDistance)
    }

    override fun onViewBound(view: View, data: List<View>) {
        super.onViewBound(view, data)
        view.setOnClickListener(ClickAdapter(this, 2))
    }

    @MainThread
    override fun hideViews(viewList: MutableList<View>) {
        viewList.forEach {
            // Listeners are cleared before the animation starts, so taps during the hide reach no
            // adapter.
            it.setOnClickListener(null)
        }
        val view = viewList.lastOrNull()
        if (view != null) {
            // Base removal runs only in the animation's end callback; an empty list skips both
            // animation and removal.
            viewList.hideRevealAll(0, view.slideDistance) {
                super.hideViews(viewList)
            }
        }
    }

    override fun scheduleDismiss(data: List<View>, timeoutMillis: Long) {
        // Example: a stored value of 8 gives 8000 ms; a value of 0 disables the automatic release.
        super.scheduleDismiss(data, TimeUnit.SECONDS.toMillis(dailyPreferences.timeVisibleSeekBar.toLong()))
    }

    /**
     * Example: a ConstraintLayout 600 wide and 100 high slides 600 - 200 = 400; any other view
     * slides 0.
     */
    val View.slideDistance: Float
        get() = if (this is ConstraintLayout) {
            width.toFloat() - height * 2
        } else {
            0f
        }
}
