package app.ui.feedback

import android.content.Context
import app.alert.AlertDialogHelper
import app.alert.ScanErrorDialogs
import app.preferences.AppPreferences

/**
 * The snackbar window of a scan error. Its actions open the help dialogs of the error.
 */
class AlertFeedbackView(
    context: Context,
    @JvmField val alertFlow: Lazy<ScanErrorDialogs>,
    @JvmField val alertHelper: AlertDialogHelper,
    @JvmField val appPreferences: AppPreferences
) : FeedbackView(context, appPreferences)
