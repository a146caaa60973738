/*
 * Reacts to each Unit LiveData event in one of two ways chosen by delegateType. With 0, the
 * delegate is cast to ScreenshotPermissionDelegate. Unless its stored snackbar is already shown or
 * queued, an indefinite permission snackbar is built on the activity container. Any other value
 * casts it to FlyingScanView and hides its touch delegate against the parent view. A delegate of
 * the wrong type makes the cast throw.
 */
package app.screenshot.listeners

import android.view.View
import com.lornetec.pocketquest.R
import com.lornetec.pocketquest.view.activity.delegate.ScreenshotPermissionDelegate
import com.google.android.material.snackbar.Snackbar
import fly.FlyingScanView
import app.util.AppUtils
import androidx.lifecycle.Observer

/**
 * Handle LiveData events on behalf of a delegate.
 *
 * @property delegate A delegate instance
 * @property delegateType 0 for a ScreenshotPermissionDelegate, any other value for a FlyingScanView
 */
class DelegateCallback(
    private val delegate: Any,
    private val delegateType: Int
) : Observer<Unit> {

    /**
     * Handle different use cases.
     */
    override fun onChanged(value: Unit): Unit = when (delegateType) {
        // Prompt for the screenshot permission unless the snackbar is already shown or queued
        0 -> (delegate as ScreenshotPermissionDelegate).snackbar.let { info ->
            if (info?.isShownOrQueued() != true) {
                delegate.activity
                    .binding
                    .container
                    .run {
                        resources
                            .getText(R.string.alert_permission_title)
                            .let { message ->
                                Snackbar
                                    .make(
                                        this,
                                        message,
                                        Snackbar.LENGTH_INDEFINITE
                                    )
                                    .run {
                                        setAction(R.string.allow) {
                                            delegate.requestPermission()
                                        }

                                        AppUtils.styleSnackbar(this, R.drawable.color_primary)
                                        // The snackbar is stored before show so the next event's
                                        // isShownOrQueued check finds it, and no second snackbar
                                        // is stacked.
                                        delegate.snackbar = this
                                        show()
                                    }
                            }
                    }
            }
        }

        else -> with(delegate as FlyingScanView) {
            // The non-null assertion throws if the touch delegate is null, and the View cast
            // throws if the parent is not a View.
            flyingTouchDelegate!!
                .let { touchDelegate ->
                    touchDelegate.hideAndUpdate(parent as View)
                }
        }
    }
}
