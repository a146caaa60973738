/*
 * Shows a countdown to targetTime that refreshes on every tick of a ticker flow created and
 * started each time the view is attached. scope must be set before attaching, since ticking starts
 * only in onAttachedToWindow, and detaching cancels the collection job.
 */
package com.lornetec.pocketquest.view.widget.time

import android.content.Context
import android.util.AttributeSet
import app.animation.launchDefault
import app.media.AppUtils
import app.ticker.TickerStateFlow
import com.lornetec.pocketquest.R
import com.google.android.material.textview.MaterialTextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit
import kotlin.math.max

/**
 * 一个计时器对话框视图用于显示倒计时信息
 */
class DialogCountDownTextView(
    context: Context,
    attrs: AttributeSet?
) : MaterialTextView(context, attrs, 0) {

    var targetTime: Long? = null
    private var watchJob: Job? = null
    var scope: CoroutineScope? = null

    private val globalTimeFormat: DateTimeFormatter by lazy {
        DateTimeFormatter.ofPattern("HH:mm:ss")
    }
    private var stateFlow: TickerStateFlow = TickerStateFlow()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A fresh flow is made on each attach so a reattached view does not reuse the one from an
        // earlier attachment.
        stateFlow = TickerStateFlow()
        val currentScope = scope
        // 范围可能为空，因此请检查它
        if (currentScope != null) {
            stateFlow.start(currentScope)
            watchJob = currentScope.launchDefault {
                stateFlow.collect {
                    // Ticks are skipped until targetTime is set; the emitted value is unused and
                    // the remaining time comes from the system clock.
                    val endTime = targetTime ?: return@collect
                    updateCountdownText(endTime)
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        watchJob?.cancel()
        super.onDetachedFromWindow()
    }

    private suspend fun updateCountdownText(endTime: Long) {
        // 剩余时间，不小于零
        val targetTimestamp = max(endTime - System.currentTimeMillis(), 0L)
        // 将毫秒转换为天数
        val days = TimeUnit.MILLISECONDS.toDays(targetTimestamp)
        // The remaining milliseconds are formatted as a UTC instant with HH:mm:ss, so the clock
        // part wraps every 24 hours: 90,061,000 ms gives 01:01:01 with days equal to 1.
        val timeFormattedSpan = AppUtils.formatEpochMillisUtc(
            globalTimeFormat,
            targetTimestamp
        )

        // Under one day only the clock text is shown, so zero remaining reads 00:00:00.
        if (days == 0L) {
            withContext(Dispatchers.Main) {
                text = timeFormattedSpan
            }
        } else {
            // 用天数和时间格式化字符串
            val dayText = resources.getQuantityString(
                R.plurals.day_pattern,
                days.toInt(),
                days.toInt()
            )
            val finalText = resources.getString(
                R.string.dialog_event_pattern,
                dayText,
                timeFormattedSpan
            )
            withContext(Dispatchers.Main) {
                text = finalText
            }
        }
    }
}
