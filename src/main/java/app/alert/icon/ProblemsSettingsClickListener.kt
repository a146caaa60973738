package app.alert.icon

import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import androidx.preference.Preference

/**
 * The keyboard dialog's "Enable" button: opens the system's keyboard (input method) settings.
 */
class ProblemsSettingsClickListener(private val preference: Preference, private val mode: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        preference.context.startActivity(Intent(Settings.ACTION_INPUT_METHOD_SETTINGS))
    }
}
