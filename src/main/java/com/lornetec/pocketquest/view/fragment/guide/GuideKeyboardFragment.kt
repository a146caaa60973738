/*
 * Guide page for enabling the keyboard. After bringing back the host's floating action button, it
 * builds two messages: one from a pattern plus a drawable and a text size, and one naming the
 * keyboard service. It then attaches click listeners. These listeners hold the Context from
 * requireContext rather than the fragment, and the built message is shared by the text view and
 * its click handler.
 */
package com.lornetec.pocketquest.view.fragment.guide

import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.args.KeyboardFallbackClickListener
import app.fragment.BindingFragment
import com.lornetec.pocketquest.R
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.ui2.DefaultViewModel
import app.ui.binding.GuideKeyboardBinding
import app.guide.KeyboardPermissionListener
import app.text.ImageSpanBuilder
import app.startup.ClickHandler
import app.util3.CommonUtils

class GuideKeyboardFragment: BindingFragment<GuideKeyboardBinding, DefaultViewModel>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val fab = baseHost.findViewById<FloatingActionButton>(R.id.fab)
        val parameters = fab.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = parameters.behavior as HideBottomViewOnScrollBehavior<View>
        behavior.slideUp(fab)

        val context = requireContext()
        // Pixel size of the dimension, rounded by getDimensionPixelSize, that ImageSpanBuilder
        // receives along with the drawable.
        val textSize = resources.getDimensionPixelSize(R.dimen.default_notification_text)
        val drawable = CommonUtils.getDrawableCompat(context, R.drawable.ic_ui_language)

        val pattern = getString(R.string.guide_keyboard_enable_pattern)
        val message = ImageSpanBuilder.build(context, pattern, drawable, textSize)
        binding?.enableTextView?.text = message

        val keyboard = getString(R.string.keyboard_service_name)
        val keyboardPattern = getString(R.string.guide_keyboard_permission_pattern, keyboard)

        binding?.permissionTextView?.apply {
            text = keyboardPattern
            setOnClickListener(KeyboardPermissionListener(context, keyboardPattern))
        }

        // This is the same message object set as the text above, so the handler gets exactly what
        // is displayed.
        binding?.enableTextView?.setOnClickListener(ClickHandler(message, context, 2))
        binding?.howToUseTextView?.setOnClickListener(KeyboardFallbackClickListener(context, 2))
    }

}
