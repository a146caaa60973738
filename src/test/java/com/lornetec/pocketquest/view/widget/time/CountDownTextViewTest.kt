/*
 * Checks under Robolectric that starting a countdown view again drops its first countdown. A
 * CountDownTextView aimed two days ahead is restarted at an end already past, and a
 * PrefixCountDownTextView is restarted with a new title. Both views tick from one TickerStateFlow
 * on a main-dispatcher scope, which is cancelled at the end so no collector outlives the test.
 */
package com.lornetec.pocketquest.view.widget.time

import android.text.SpannableString
import app.ticker.TickerStateFlow
import com.lornetec.pocketquest.R
import com.lornetec.pocketquest.awaitMain
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CountDownTextViewTest {

    /**
     * Koin's context is global in the JVM, so it is stopped here to let the next test start its
     * own.
     */
    @After
    fun tearDown() {
        stopKoin()
    }

    /** A recycled row's timer starts again for its new entry instead of ticking on for the old one. */
    @Test
    fun startingAgainWithANewEndTimeOrTitleReplacesTheRunningCountdown() {
        val app = RuntimeEnvironment.getApplication()
        val scope = CoroutineScope(Dispatchers.Main)
        val ticker = TickerStateFlow()
        val now = System.currentTimeMillis()
        val inTwoDays = now + TimeUnit.DAYS.toMillis(2)
        val ended = now - 1000

        val storyTimer = CountDownTextView(app, null)
        storyTimer.startCollecting(inTwoDays, ticker, scope)
        storyTimer.startCollecting(ended, ticker, scope)
        // This is the text a fresh view shows for the past end, so the check does not hard-code
        // the ended format.
        val endedText = CountDownTextView(app, null).apply { setEndDate(ended) }.text.toString()
        awaitMain("the story timer still counts to the earlier end") { storyTimer.text.toString().takeIf { it == endedText } }

        val dailyTitle = PrefixCountDownTextView(app, null)
        dailyTitle.start(SpannableString("Catch 5"), inTwoDays, ticker, scope, R.string.daily_event_pattern, R.string.daily_event_ticker_pattern)
        dailyTitle.start(SpannableString("Spin 3"), inTwoDays, ticker, scope, R.string.daily_event_pattern, R.string.daily_event_ticker_pattern)
        awaitMain("the daily title still shows the earlier quest") { dailyTitle.text.takeIf { it.startsWith("Spin 3") } }
        scope.cancel()
    }
}
