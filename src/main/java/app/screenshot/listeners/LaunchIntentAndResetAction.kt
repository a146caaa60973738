package app.screenshot.listeners

import android.content.Intent
import com.lornetec.pocketquest.view.activity.delegate.ScreenshotPermissionDelegate

/**
 * Launch an Intent with the delegate's permission launcher.
 *
 * @param delegate A ScreenshotPermissionDelegate instance
 * @param intent The Intent to launch
 */
class LaunchIntentAndResetAction(
    private val delegate: ScreenshotPermissionDelegate,
    private val intent: Intent
) : () -> Unit {

    /**
     * Launch the Intent and reset the stored screenshot permission.
     */
    override fun invoke() {
        delegate.run {
            permissionLauncher.launch(intent)
            // The stored screenshot launcher value is cleared only after the permission intent has
            // been launched.
            viewModel.appPreferences.setScreenshotPermission(null)
        }
    }
}
