/*
 * Snackbar action callbacks for scan errors. Each holds the AlertFeedbackView and, on click,
 * either starts an activity from its context or opens a help dialog. The help dialogs go through
 * the lazily created ScanErrorDialogs or through alertHelper. None of them keeps any state of its
 * own.
 */
package app.ui.feedback

import android.content.Intent
import android.net.Uri
import android.view.View
import com.lornetec.pocketquest.R

// The snackbar actions of a scan error (see ActionRunnable): each opens the help that fits it.

/** An update of the app is waiting: opens its store page. */
class UpdateClick(private val owner: AlertFeedbackView) : (View) -> Unit {
    override fun invoke(view: View) {
        val context = owner.context
        // Starting an activity from a context that is not an activity throws without
        // FLAG_ACTIVITY_NEW_TASK. The store link is built from this app's id.
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getString(R.string.applicationId)))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}

/** No rocket was found on the screen. */
class PurchaseIntentFactory(private val owner: AlertFeedbackView) : (View) -> Unit {
    /**
     * Reading alertFlow.value creates the dialogs object on the first click of any action, and
     * later clicks reuse it.
     */
    override fun invoke(view: View) = owner.alertFlow.value.showRocketDialog(owner.context)
}

/** No story quest was found on the screen. */
class AllVideoAdIntentFactory(private val owner: AlertFeedbackView) : (View) -> Unit {
    override fun invoke(view: View) = owner.alertFlow.value.showStoryDialog(owner.context)
}

/** The screen can't be scanned: the video guide, then the developer's contact. */
class MenuOwner(private val owner: AlertFeedbackView) : (View) -> Unit {
    override fun invoke(view: View) {
        val dialogs = owner.alertFlow.value
        // The contact dialog is passed as a callback, so it opens only when the video guide dialog
        // calls it.
        dialogs.showVideoGuideDialog(owner.context) { dialogs.showContactDeveloperDialog(owner.context) }
    }
}

/** Any other scan error: the developer's contact. */
class ErrorDetailClick(private val owner: AlertFeedbackView) : (View) -> Unit {
    override fun invoke(view: View) = owner.alertFlow.value.showContactDeveloperDialog(owner.context)
}

/** The text recognition failed: the text recognition help, from its first page. */
class ContentValueHolder(private val owner: AlertFeedbackView) : (View) -> Unit {
    /**
     * This uses alertHelper instead of the lazy dialogs.
     */
    override fun invoke(view: View) = owner.alertHelper.showMiuiPermissionDialog()
}

/** An error that a retry won't mend: the MIUI permission editor where it exists, else the developer's contact. */
class BattleModeStatusAction(private val canOpenPermissions: Boolean, private val owner: AlertFeedbackView) : (View) -> Unit {
    override fun invoke(view: View) {
        val context = owner.context
        // The caller decides canOpenPermissions. When it is true, the explicit security center
        // activity is started with this app's package id as an extra.
        if (canOpenPermissions) {
            context.startActivity(
                Intent("miui.intent.action.APP_PERM_EDITOR")
                    .setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity")
                    .putExtra("extra_pkgname", context.getString(R.string.applicationId))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } else {
            owner.alertFlow.value.showContactDeveloperDialog(context)
        }
    }
}
