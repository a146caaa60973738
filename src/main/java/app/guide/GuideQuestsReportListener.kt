/*
 * A stateless singleton: one INSTANCE is shared by every view, and each click finds the owning
 * fragment from the clicked view itself.
 */
package app.guide

import android.view.View
import androidx.fragment.app.findFragment
import app.alert.AlertReportInteractor
import com.lornetec.pocketquest.view.fragment.guide.GuideQuestsFragment

/**
 * The quests guide's "Report" entry opens the scan report dialog, with the interactor of the
 * guide page that holds the clicked view.
 */
class GuideQuestsReportListener private constructor() : View.OnClickListener {
    override fun onClick(view: View) {
        // findFragment throws if the view has no owning fragment of that type.
        val fragment = view.findFragment<GuideQuestsFragment>()
        fragment.scope.get<AlertReportInteractor>().showReportDialog(fragment.requireContext(), false)
    }

    companion object {
        @JvmField
        val INSTANCE = GuideQuestsReportListener()
    }
}
