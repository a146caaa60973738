/*
 * Base text view for tick-driven time displays. Attaching it to a window hands the end time,
 * ticker flow and scope to the subclass's startCollecting, and detaching it cancels whatever Job
 * is held in job. Three lazily built formatters are shared with subclasses.
 */
package app.time

import android.content.Context
import android.util.AttributeSet
import app.datetime.DateFormatUtil
import app.ticker.TickerStateFlow
import com.google.android.material.textview.MaterialTextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import java.time.format.DateTimeFormatter
import java.util.Locale

/*
 * TimeFlowTextView的stateFlow、scope、endTime由外部设置
 * onAttachedToWindow中三者均已设置时开始收集
 * onDetachedFromWindow中取消job
 */
abstract class TimeFlowTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : MaterialTextView(context, attrs, defStyleAttr) {
    var stateFlow: TickerStateFlow? = null
    var scope: CoroutineScope? = null
    var job: Job? = null
    var endTime: Long? = null
    abstract fun startCollecting(
        time: Long,
        stateFlow: TickerStateFlow,
        scope: CoroutineScope,
    )

    /**
     * The default locale is read only on first access, so later locale changes do not reach this
     * view.
     */
    val globalDateTimeFormat: DateTimeFormatter by lazy {
        DateFormatUtil.localizedDateTimeFormatter.withLocale(Locale.getDefault())
    }
    val globalDateFormat: DateTimeFormatter by lazy {
        DateFormatUtil.localizedDateFormatter.withLocale(Locale.getDefault())

    }
    val globalTimeFormat: DateTimeFormatter by lazy {
        DateFormatUtil.getTimeFormatter()
    }

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // If any of the three values is null, nothing starts, and setting them afterwards takes
        // effect only at the next attach.
        endTime?.let { time ->
            val sf = stateFlow ?: return@let
            val ps = scope ?: return@let
            startCollecting(time, sf, ps)
        }
    }


    final override fun onDetachedFromWindow() {
        // The reference is not cleared after the job is cancelled.
        job?.let { job ->
            if (!job.isCancelled) job.cancel()
        }
        super.onDetachedFromWindow()
    }

}
