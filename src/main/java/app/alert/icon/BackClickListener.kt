/*
 * One dialog listener serves two dialogs: mode chooses the action and the type target is cast to,
 * so the pair given at construction must agree.
 */
package app.alert.icon

import android.content.DialogInterface
import android.content.Intent
import androidx.fragment.app.Fragment
import app.args.GuideActivityArgs
import com.lornetec.pocketquest.view.activity.GuideActivity

/**
 * mode 0: "Later" on the new-icons news (target NewsInteractorDeps): the news counts as seen and
 * is not shown again. Any other mode: the keyboard dialog's "Video guide" (target a Fragment)
 * opens the guide at its keyboard page (screen 3), where the video is.
 */
class BackClickListener(private val target: Any, private val mode: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (mode) {
            // The cast is only checked on click, so a mode-0 listener built with any other target
            // throws ClassCastException here.
            0 -> (target as NewsInteractorDeps).newsPreferences.setNewsSeen("29.03.2021")
            else -> {
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the button is pressed.
                val context = (target as Fragment).requireContext()
                context.startActivity(Intent(context, GuideActivity::class.java).putExtras(GuideActivityArgs(3).toBundle()))
            }
        }
    }
}
