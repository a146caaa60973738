package app.alert.icon

import android.content.DialogInterface
import android.content.Intent
import androidx.fragment.app.Fragment
import app.args.GuideActivityArgs
import com.lornetec.pocketquest.view.activity.GuideActivity

/**
 * The keyboard dialog's "Video guide" button: opens the guide at its keyboard page (screen 3),
 * where the video is.
 */
class BackClickListener(private val fragment: Fragment, private val mode: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val context = fragment.requireContext()
        context.startActivity(Intent(context, GuideActivity::class.java).putExtras(GuideActivityArgs(3).toBundle()))
    }
}
