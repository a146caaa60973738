/*
 * One dialog listener serves two dialogs: mode chooses the action and the type target is cast to,
 * so the pair given at construction must agree.
 */
package app.alert.icon

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import androidx.preference.Preference
import app.args.PurchaseActivityArgs
import com.lornetec.pocketquest.view.activity.PurchaseActivity

/**
 * mode 0: "Buy" on the new-icons news (target a Context) opens the purchase screen at its icon
 * pages. Any other mode: the keyboard dialog's "Enable" (target the keyboard Preference) opens the
 * system's keyboard (input method) settings.
 */
class ProblemsSettingsClickListener(private val target: Any, private val mode: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (mode) {
            // The casts are only checked on click: a target of the wrong type for its mode throws
            // ClassCastException then, not when the listener is built.
            0 -> (target as Context).let {
                // PurchaseActivityArgs travel as intent extras, so the purchase screen reads
                // changeTheme from its intent bundle.
                it.startActivity(Intent(it, PurchaseActivity::class.java).putExtras(PurchaseActivityArgs(changeTheme = true).toBundle()))
            }
            else -> (target as Preference).context.startActivity(Intent(Settings.ACTION_INPUT_METHOD_SETTINGS))
        }
    }
}
