/*
 * Guide page for battle mode. On view creation it slides the host's floating action button back
 * into view, fills the permission text and attaches click handlers; showProblemsDialog offers a
 * three-button dialog of follow-up actions. Every handler and dialog listener is given this
 * fragment, so they act through it rather than holding views.
 */
package com.lornetec.pocketquest.view.fragment.guide

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.fragment.BindingFragment
import com.lornetec.pocketquest.R
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.ui2.DefaultViewModel
import app.ui.binding.GuideBattleModeBinding
import app.alert2.GuideClickListener
import app.alert2.GuideDialogClickListener
import app.guide.BattleModePermissionListener
import app.guide.GuideBattleModeStatusListener
import app.keyboard2.GuideClickHandler
import app.keyboard2.GuideVideoClickHandler
import app.util3.CommonUtils

class GuideBattleModeFragment: BindingFragment<GuideBattleModeBinding, DefaultViewModel>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val fab = baseHost.findViewById<FloatingActionButton>(R.id.fab)
        val parameters = fab.layoutParams as CoordinatorLayout.LayoutParams
        // The unchecked cast throws ClassCastException if the button's layout behavior is some
        // other type, so the host layout must keep this behavior on R.id.fab.
        val behavior = parameters.behavior as HideBottomViewOnScrollBehavior<View>
        behavior.slideUp(fab)

        val button = getString(R.string.allow)
        // The localized allow label is substituted into the pattern, and the listener is given
        // both the finished message and the label.
        val message = getString(R.string.guide_battle_mode_permission_pattern, button)

        binding?.permissionTextView?.apply {
            text = message
            setOnClickListener(BattleModePermissionListener(message, button, this@GuideBattleModeFragment))
        }

        binding?.howToUseTextView?.setOnClickListener(GuideVideoClickHandler(this, 1))
        binding?.problemsTextView?.setOnClickListener(GuideClickHandler(this, 1))
    }

    fun showProblemsDialog() {
        // requireContext throws IllegalStateException if the fragment is no longer attached, so
        // call this only while it is.
        val builder = AlertDialog.Builder(requireContext()).apply {
            setTitle(R.string.guide_main_battle_mode)
            setMessage(R.string.guide_battle_mode_problems_message)

            setPositiveButton(R.string.guide_battle_mode_problems_settings, GuideClickListener(this@GuideBattleModeFragment, 1))
            setNeutralButton(R.string.guide_battle_mode_problems_status, GuideBattleModeStatusListener(this@GuideBattleModeFragment))
            setNegativeButton(R.string.preference_settings_help_screen_contact_developer, GuideDialogClickListener(this@GuideBattleModeFragment, 1))
        }

        CommonUtils.showDialog(builder)
    }

}
