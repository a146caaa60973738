/*
 * Shows the time left until an end time, driven by a shared ticker flow. Each emitted timestamp
 * becomes a day count plus clock text, and once the end is reached the text switches to an
 * until-date line. At most one collection job is kept active per view.
 */
package com.lornetec.pocketquest.view.widget.time

import android.content.Context
import android.util.AttributeSet
import app.animation.launchDefault
import app.media.AppUtils
import app.ticker.TickerStateFlow
import app.time.TimeFlowTextView
import com.lornetec.pocketquest.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.time.ZoneId
import java.util.concurrent.TimeUnit
import kotlin.math.max

/**
 * 时间文本视图
 */
class CountDownTextView(
    context: Context,
    attrs: AttributeSet?
) : TimeFlowTextView(context, attrs, 0) {

    /**
     * 设置截至时间
     */
    override fun startCollecting(endTime: Long, stateFlow: TickerStateFlow, scope: CoroutineScope) {
        val previousEndTime = this.endTime
        this.endTime = endTime
        this.stateFlow = stateFlow
        this.scope = scope
        val currentJob = job
        // 如果任务不为空并且任务已经启动，则不重复启动
        if (currentJob != null && currentJob.isActive) {
            // The same end time keeps the running collection; a new end time cancels it first so
            // two jobs never write the text.
            if (previousEndTime == endTime) return
            currentJob.cancel()
        }
        this.job = scope.launchDefault {
            stateFlow.collect { now ->
                // 时间差判断，截至时间-收集到的时间
                val timestamp = max(endTime - now, 0L)
                if (timestamp == 0L) {
                    // After reaching zero the collection keeps running and rewrites the until-date
                    // text on each tick.
                    withContext(Dispatchers.Main) {
                        setEndDate(endTime)
                    }
                } else {
                    var finalText =
                        AppUtils.formatEpochMillisUtc(globalTimeFormat, timestamp)
                    val day = TimeUnit.MILLISECONDS.toDays(timestamp).toInt()
                    // For example, 90,061,000 ms left is one whole day, so the day text is joined
                    // with the clock text through double_pattern.
                    if (day != 0) {
                        val dayText =
                            resources.getQuantityString(R.plurals.day_pattern, day, day)
                        finalText = resources.getString(
                            R.string.double_pattern,
                            dayText, finalText
                        )
                    }
                    withContext(Dispatchers.Main) {
                        setText(finalText)
                    }
                }
            }
        }
    }

    /**
     * 设置日期
     */
    fun setEndDate(endTime: Long) {
        // The end date is shown in the device's time zone, while the countdown above is formatted
        // in UTC.
        val localDate = AppUtils.formatEpochMillis(
            globalDateFormat,
            endTime, ZoneId.systemDefault()
        )
        text = resources.getString(
            R.string.until_pattern, localDate
        )
    }
}
