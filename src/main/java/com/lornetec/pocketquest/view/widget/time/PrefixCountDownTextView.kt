/*
 * Shows a prefix, the formatted end time and a countdown that is redrawn on each ticker emission.
 * `start` stores its arguments, keeps at most one job per view, and restarts that job only when
 * the prefix or end time changes. `startCollecting` calls `start` again with the stored prefix and
 * patterns. The job builds the end text once, then on each tick recomputes the remaining time and
 * sets the text on the main thread.
 */
package com.lornetec.pocketquest.view.widget.time

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import app.media.AppUtils
import app.ticker.TickerStateFlow
import app.time.TimeFlowTextView
import com.lornetec.pocketquest.R
import java.time.ZoneId
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @description Shows a prefix followed by the end time and the remaining countdown
 */
class PrefixCountDownTextView : TimeFlowTextView {
    private var prefix: SpannableString = SpannableString("")
    private var dailyPatternRes: Int = R.string.daily_weekly_pattern
    private var tickerPatternRes: Int = R.string.daily_weekly_ticker_pattern

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    fun start(
        prefix: SpannableString,
        endTime: Long?,
        stateFlow: TickerStateFlow,
        scope: CoroutineScope,
        dailyPatternRes: Int,
        tickerPatternRes: Int
    ) {
        // The fields are updated even when an active job makes this call return early, and later
        // `startCollecting` calls use these.
        val previousPrefix = this.prefix
        // Read before it is overwritten below, so the restart check can compare the old and new
        // values.
        val previousEndTime = this.endTime
        this.prefix = prefix
        this.dailyPatternRes = dailyPatternRes
        this.tickerPatternRes = tickerPatternRes
        this.endTime = endTime
        this.stateFlow = stateFlow
        this.scope = scope

        val curJob = job
        // Only one ticking job per view. A repeat call while it runs restarts it only for a new
        // prefix or end time.
        if (curJob?.isActive == true) {
            if (previousPrefix == prefix && previousEndTime == endTime) return
            curJob.cancel()
        }

        // A scope with no Job, or with a finished one, launches nothing, but the fields above have
        // still been replaced.
        if (scope.coroutineContext[Job]?.isActive != true) {
            return
        }

        job = scope.launch {
            // A null end time shows only the prefix and collects no ticks.
            if (endTime == null) {
                withContext(Dispatchers.Main) {
                    this@PrefixCountDownTextView.text = prefix
                }
                return@launch
            }
            // Formatted once in the device zone, and each "00:00" in the result becomes "00".
            val end = AppUtils.formatEpochMillis(
                globalDateTimeFormat,
                endTime,
                ZoneId.systemDefault()
            ).replace("00:00", "00")
            val endTips = resources.getString(R.string.until_pattern, end)

            // Each tick recomputes the remaining time from the fixed end time
            stateFlow.collect {
                // Clamped at zero, so a past end time shows a zero countdown instead of a negative
                // one.
                val remQTime = max(endTime - System.currentTimeMillis(), 0L)
                val timeTips = remQTime.let { rem ->
                    val day = TimeUnit.MILLISECONDS.toDays(rem)
                    // The remaining millis are formatted as a UTC instant, so the time part wraps
                    // every day while whole days are counted separately; for example, 25 hours
                    // gives day 1 and hour 1.
                    val left = AppUtils.formatEpochMillisUtc(globalTimeFormat, rem)
                    day to left
                }
                // Under one day, the daily pattern gets only the end text and the time; otherwise
                // the ticker pattern also gets a pluralized day count.
                val timerStyledText = if (timeTips.first == 0L) {
                    val time =
                        resources.getString(dailyPatternRes, endTips, timeTips.second)
                    SpannableStringBuilder(prefix).append(time)
                } else {
                    val dayTips =
                        resources.getQuantityString(
                            R.plurals.day_pattern,
                            timeTips.first.toInt(),
                            timeTips.first.toInt()
                        )
                    val time =
                        resources.getString(tickerPatternRes, endTips, dayTips, timeTips.second)
                    SpannableStringBuilder(prefix).append(time)
                }
                // The text is set on the main thread whatever dispatcher the scope uses.
                withContext(Dispatchers.Main) {
                    setText(timerStyledText)
                }
            }
        }
    }

    override fun startCollecting(endTime: Long, stateFlow: TickerStateFlow, scope: CoroutineScope) {
        start(prefix, endTime, stateFlow, scope, dailyPatternRes, tickerPatternRes)
    }

    companion object{
        const val UNSET = 0
    }
}
