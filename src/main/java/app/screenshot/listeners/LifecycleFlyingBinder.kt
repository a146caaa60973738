package app.screenshot.listeners

import com.lornetec.pocketquest.view.activity.delegate.ForegroundServiceBinder
import app.base.BaseActivity
import app.event.LiveEvent
/**
 * Bind the flying layout of the foreground service to the activity lifecycle.
 *
 * @param activity An Activity instance
 * @param binderLiveEvent Event passed on to ForegroundServiceBinder
 *
 * @see onBound
 */
class LifecycleFlyingBinder(
    activity: BaseActivity<*, *>,
    binderLiveEvent: LiveEvent<Unit>
) : ForegroundServiceBinder(
    activity,
    binderLiveEvent
) {
    /**
     * The lifecycle is captured at construction because the activity itself is not kept.
     */
    private val lifecycle = activity.lifecycle

    /**
     * Associate the flying layout of the bound service with the activity lifecycle.
     */
    override fun onBound() {
        // Does nothing while no service binder is present.
        serviceBinder?.bindLifecycle(lifecycle)
    }
}
