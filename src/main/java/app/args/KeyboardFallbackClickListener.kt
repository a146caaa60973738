/*
 * One view click listener serves two screens: kind chooses the action and the type target is cast
 * to on each click.
 */
package app.args

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View

/**
 * Kind 0: the purchase screen's floating button, target the activity, which it closes. Any other
 * kind: the keyboard guide's "how to use" text, target a Context; it opens the system's keyboard
 * settings, where the app's keyboard is turned on and picked.
 */
class KeyboardFallbackClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // FLAG_ACTIVITY_NEW_TASK lets the settings open when target is a non-activity Context,
        // such as the application, which would otherwise fail to start it.
        if (kind == 0) {
            (target as Activity).finish()
        } else {
            (target as Context).startActivity(
                Intent(Settings.ACTION_INPUT_METHOD_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
