/*
 * Recognizes this app's own main screen in scanned text, reports the match through callback and
 * then opens MainActivity, and sends any other input to fallback. The held context supplies the
 * string resources compared against and also launches the activity.
 */
package app.text.chain

import android.content.Context
import android.content.Intent
import app.daily2.BaseRecognizerChain
import app.log.Logger
import app.ocr2.SuspendConsumer
import com.lornetec.pocketquest.R
import com.lornetec.pocketquest.view.activity.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.EventLogger
import app.preferences.AppPreferences
import recognition.RecognitionInput
import scanning.ScanSite
import tracing.TraceFactory

internal class MyAppTextRecognizerChain(
    private val context: Context,
    appPreferences: AppPreferences,
    nextRecognizerChain: SuspendConsumer<RecognitionInput>,
    clickAnalytics: EventLogger,
    analytics: Logger,
    performance: TraceFactory
) : BaseRecognizerChain<RecognitionInput>(
    appPreferences,
    nextRecognizerChain,
    clickAnalytics,
    analytics,
    TAG,
    ScanSite.MY_APP,
    performance
) {

    companion object {
        private const val TAG = "Chain_MyApp"
    }

    override suspend fun performChain(
        recognitionInput: RecognitionInput,
        fallback: suspend () -> Unit,
        callback: () -> Unit
    ) {
        val resources = context.getResources()
        val textBlocks = recognitionInput.textBlocks

        // && binds tighter than ||, so this is true when any block contains the myApp text, or
        // when one block starts with the special string and some block starts with the weekly
        // string; the special string alone is not enough.
        val isMainScreen = textBlocks.any { it.normalizedText.contains(recognitionInput.scanType.myApp) } ||
            textBlocks.any { it.normalizedText.startsWith(resources.getString(R.string.daily_list_item_special)) } &&
            textBlocks.any { it.normalizedText.startsWith(resources.getString(R.string.daily_weekly)) }

        if (isMainScreen) {
            // callback runs before the launch, so it has already happened if starting the activity
            // throws.
            callback()

            // Opens the app's own main screen on the main thread
            withContext(Dispatchers.Main) {
                context.startActivity(MainActivity.IntentFactory.createDefaultIntent(context))
            }
        } else {
            fallback()
        }
    }
}
