/*
 * Shows RocketSuccessResult items in a window through BaseViewWindowHandler. Each item gets a
 * single FeedbackView built with a themed icon from DialogFactory. When bound, the view is made
 * visible and a SnackbarRunnable is posted with 10000 as its third argument. Dismissal is always
 * scheduled with a 10000 ms delay.
 */
package overlay

import android.content.Context
import android.view.View
import android.view.WindowManager
import app.rocket.RocketSuccessResult
import app.preferences.AppPreferences
import app.prefs.ThemePreferences
import app.splitinstall.DialogFactory
import app.ui.feedback.FeedbackView
import app.ui.feedback.SnackbarRunnable
import app.window.BaseViewWindowHandler

class MessageOverlayController(

    private val context: Context,

    windowManager: WindowManager,

    private val themePreferences: ThemePreferences,

    private val appPreferences: AppPreferences

) : BaseViewWindowHandler<RocketSuccessResult>(windowManager),

    SuspendPredicate<RocketSuccessResult> {

    override fun buildViews(item: RocketSuccessResult): List<View> {
        return listOf(
            FeedbackView(
                DialogFactory.create(context, themePreferences),
                appPreferences
            )
        )
    }

    /**
     * The cast assumes the view came from buildViews. Any other view type throws
     * ClassCastException.
     */
    override fun bindView(view: View, item: RocketSuccessResult) {
        view.visibility = View.VISIBLE
        (view as FeedbackView).post(
            SnackbarRunnable(
                view,
                item,
                10000
            )
        )
    }

    override fun scheduleDismiss(item: RocketSuccessResult,
                                 delayMs: Long) {
        // The caller's delayMs is ignored.
        super.scheduleDismiss(item, 10000)
    }

}
