/*
 * Recognizer step for the TODAY scan site that stops the chain with a retryable error when a
 * keyword is found; any other input passes on to the next recognizer.
 */
package app.text.chain

import app.daily2.BaseRecognizerChain
import app.error2.RetryableException
import recognition.RecognitionInput
import app.log.Logger
import logging.EventLogger
import app.ocr2.SuspendConsumer
import app.preferences.AppPreferences
import tracing.TraceFactory
import dagger.Reusable
import javax.inject.Inject
import scanning.ScanSite

/**
 * Only checks of today keywords
 */
@Reusable
internal class TodayTextRecognizerChain @Inject constructor(
  appPreferences: AppPreferences,
  nextRecognizerChain: @JvmSuppressWildcards SuspendConsumer<RecognitionInput>,
  clickAnalytics: EventLogger,
  analytics: Logger,
  performance: TraceFactory,
) : BaseRecognizerChain<RecognitionInput>(appPreferences, nextRecognizerChain, clickAnalytics, analytics, "Chain_Today", ScanSite.TODAY, performance) {

  override suspend fun performChain(input: RecognitionInput, nextAction: suspend () -> Unit, afterAction: () -> Unit) {
    input.run {
      // A match is any block whose normalized text starts with any entry in the input scan type's
      // todayList.
      val hasTodayKeywords = textBlocks.any { block -> scanType.todayList.any { hint -> block.normalizedText.startsWith(hint) } }
      if (hasTodayKeywords) {
        // afterAction runs first, then the throw ends performChain, so nextAction is skipped. The
        // exception carries the TODAY message resource and false.
        afterAction()
        throw RetryableException(ScanSite.TODAY.messageRes, false)
      }
    }

    // Reached only when no block matched a keyword.
    nextAction()
  }

}
