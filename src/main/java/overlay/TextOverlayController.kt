/*
 * Shows plain text in a window through BaseViewWindowHandler. Each text gets one FeedbackView with
 * a themed icon. When bound, the text is wrapped in a RocketSuccessResult so the same
 * SnackbarRunnable as for rocket results can display it. Dismissal timing is left to the base
 * class.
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

class TextOverlayController ( private val context: Context, windowManager: WindowManager,
    private val themePreferences: ThemePreferences, private val appPreferences: AppPreferences ) : BaseViewWindowHandler<CharSequence>(windowManager), SuspendPredicate<CharSequence> {

    override fun buildViews(item: CharSequence): List<View> {
        val icon = DialogFactory.create(context, themePreferences)
        return listOf(FeedbackView(icon, appPreferences))
    }

    /**
     * The view is cast to FeedbackView, so views not built by buildViews throw ClassCastException.
     */
    override fun bindView(view: View, item: CharSequence) {
        view.visibility = View.VISIBLE
        val feedbackView = view as FeedbackView
        val timeout = FeedbackView.DEFAULT_DELAY
        val result = RocketSuccessResult(item)
        // The third argument here is null, whereas MessageOverlayController passes 10000.
        feedbackView.post(SnackbarRunnable(feedbackView, result, null))
    }
}
