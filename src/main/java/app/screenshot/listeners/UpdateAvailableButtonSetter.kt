package app.screenshot.listeners

import com.lornetec.pocketquest.R
import com.lornetec.pocketquest.view.activity.MainActivity

/**
 * Set the guide button to display a label which prompts the user to update.
 *
 * @param activity An Activity instance
 */
class UpdateAvailableButtonSetter(
    private val activity: MainActivity
) {

    /**
     * Replace the label of the guide button.
     */
    suspend operator fun invoke() = activity
        .binding
        .guideButton
        .setText(R.string.main_update_available_button)
}
