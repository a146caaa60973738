/*
 * Treats the screen as a menu when more than three text blocks each start with some menuList key,
 * and ends the chain with a retryable MENU error. Any other input is passed on through next.
 */
package app.text.chain

import app.daily2.BaseRecognizerChain
import app.error2.RetryableException
import app.log.Logger
import app.preferences.AppPreferences
import recognition.RecognitionInput
import app.ocr2.SuspendConsumer
import javax.inject.Inject
import logging.EventLogger
import scanning.ScanSite
import tracing.TraceFactory

class MenuChain @Inject constructor(
    appPreferences: AppPreferences,
    nextRecognizerChain: @JvmSuppressWildcards SuspendConsumer<RecognitionInput>,
    clickAnalytics: EventLogger,
    analytics: Logger,
    performance: TraceFactory
) : BaseRecognizerChain<RecognitionInput>(
    appPreferences,
    nextRecognizerChain,
    clickAnalytics,
    analytics,
    "Chain_Menu",
    ScanSite.MENU,
    performance
) {
    override suspend fun performChain(
        input: RecognitionInput,
        next: suspend () -> Unit,
        callback: () -> Unit
    ) {
        // More than three blocks with a menu keyword
        val isMenu = input!!.textBlocks.filter { block ->
            input.scanType.menuList.any { key ->
                block.normalizedText.startsWith(key)
            }
        }.size > 3

        // Each block counts once even if it matches several keys. Four matching blocks make a
        // menu, while three go on to next.
        if (isMenu) {
            // The callback is invoked before the exception leaves this method.
            callback!!()
            throw RetryableException(ScanSite.MENU.messageRes, false)
        } else {
            next!!()
        }
    }
}
