package app.screenshot.listeners

import android.content.Intent
import com.lornetec.pocketquest.view.activity.delegate.ScreenshotPermissionDelegate

/**
 * Launch an Intent with the delegate's screenshot launcher.
 *
 * @param delegate A ScreenshotPermissionDelegate instance
 * @param intent The Intent to launch
 */
class LaunchIntentAction(
    private val delegate: ScreenshotPermissionDelegate,
    private val intent: Intent
) : () -> Unit {

    /**
     * Launch the Intent.
     */
    override fun invoke() = delegate.screenshotLauncher.launch(intent)
}
