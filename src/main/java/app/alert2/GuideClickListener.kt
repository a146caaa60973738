/*
 * Dialog button listener for the guide dialogs that builds one of two intents by kind and starts
 * it through the owning fragment.
 */
package app.alert2

import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import androidx.fragment.app.Fragment
import com.lornetec.pocketquest.view.activity.SettingsActivity

/**
 * The guide dialogs' settings buttons. Kind 1 (battle mode guide) opens the system's battery
 * optimization settings, so the service may keep running in the background; any other kind
 * (quests guide) opens the app's settings, where translation is set.
 */
class GuideClickListener(private val fragment: Fragment, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Only kind 1 gets the system settings action; every other value, including 0 and
        // negatives, falls to the app's own settings activity.
        val intent = if (kind == 1) {
            Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
        } else {
            Intent(fragment.requireContext(), SettingsActivity::class.java)
        }
        fragment.startActivity(intent)
    }
}
