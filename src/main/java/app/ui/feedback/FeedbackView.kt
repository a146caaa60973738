/*
 * A base coordinator layout that holds overlay snackbars. It sets its own window layout parameters
 * at construction.
 */
package app.ui.feedback

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.preferences.AppPreferences
import layout.createLayoutParams

/**
 * A window across the bottom of the screen that holds the snackbars shown over other apps. It is
 * as wide as the display the preferences recorded.
 */
@SuppressLint("ViewConstructor")
open class FeedbackView(context: Context, appPreferences: AppPreferences) : CoordinatorLayout(context) {

    init {
        // x and y are 0 and the height wraps the content. The width is the stored display width
        // and is not measured here.
        layoutParams = createLayoutParams(
            0,
            0,
            appPreferences.getDisplayWidth(context.resources),
            WindowManager.LayoutParams.WRAP_CONTENT
        ).apply { gravity = Gravity.BOTTOM or Gravity.START }
    }

    /**
     * Shared by the snackbars that this window holds.
     */
    companion object {
        /** How long a message stays, in milliseconds. */
        const val DEFAULT_DELAY = 4000
    }
}
