/*
 * Click listeners for the battle mode and keyboard guides: two start the screens where access is
 * granted, and one reports the accessibility service's state in a toast.
 */
package app.guide

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.Toast
import com.lornetec.pocketquest.R
import com.lornetec.pocketquest.view.activity.AccessibilityActivity
import com.lornetec.pocketquest.view.fragment.guide.GuideBattleModeFragment
import android.content.DialogInterface
import util.AppUtils

/** The battle mode guide's permission entry opens the accessibility settings for the service. */
class BattleModePermissionListener(
    private val message: String,
    private val button: String,
    private val fragment: GuideBattleModeFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        val context = fragment.requireContext()
        // Goes through AccessibilityActivity rather than the settings action directly; that
        // activity closes once the settings return.
        context.startActivity(Intent(context, AccessibilityActivity::class.java))
    }
}

/** The problems dialog's "status" button tells whether the battle mode service is on. */
class GuideBattleModeStatusListener(private val fragment: GuideBattleModeFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val context = fragment.requireContext()
        // The state is read on each press, so it reflects changes made in settings since the
        // dialog opened.
        val enabled = AppUtils.isAccessibilityServiceEnabled(context)
        Toast.makeText(context, if (enabled) R.string.guide_battle_mode_status_on else R.string.guide_battle_mode_status_off, Toast.LENGTH_LONG).show()
    }
}

/** The keyboard guide's permission entry opens the system's keyboard settings. */
class KeyboardPermissionListener(private val context: Context, private val message: String) : View.OnClickListener {
    override fun onClick(view: View) {
        // No FLAG_ACTIVITY_NEW_TASK is added, so context must be one that can start activities on
        // its own, such as an activity.
        context.startActivity(Intent(Settings.ACTION_INPUT_METHOD_SETTINGS))
    }
}
