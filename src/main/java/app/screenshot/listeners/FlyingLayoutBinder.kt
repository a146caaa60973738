package app.screenshot.listeners

import android.view.View
import com.lornetec.pocketquest.view.activity.delegate.ForegroundServiceBinder
import app.base.BaseActivity
import app.event.LiveEvent
/**
 * Show the flying layout when the foreground service has bound successfully.
 *
 * @param activity An Activity instance
 * @param binderLiveEvent Event passed on to ForegroundServiceBinder
 *
 * @see onBound
 */
class FlyingLayoutBinder(
    activity: BaseActivity<*, *>,
    binderLiveEvent: LiveEvent<Unit>
) : ForegroundServiceBinder(
    activity,
    binderLiveEvent
) {

    /**
     * Show the flying layout if a media manager intent is available.
     */
    override fun onBound() {
        // With no binder, no layout or no media manager intent, the layout's visibility is left
        // unchanged and the button is not activated.
        serviceBinder?.run {
            flyingLayout?.run {
                if (screenshotButton.mediaManagerIntent != null) {
                    visibility = View.VISIBLE
                    screenshotButton.activate()
                }
            }
        }
    }

    /**
     * Reset the state of the flying layout when unbinding.
     */
    override fun unbind() {
        serviceBinder?.run {
            flyingLayout?.run {
                handleClickState(false)
            }
        }

        // The click state is reset before super.unbind(), so the reset runs against the binder as
        // it was before unbinding.
        super.unbind()
    }
}
