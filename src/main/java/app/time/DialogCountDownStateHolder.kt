/*
 * Acts as a no-argument function that asks DateFormatUtil for its time formatter on every call.
 */
package app.time

import app.datetime.DateFormatUtil
import java.time.format.DateTimeFormatter

internal object DialogCountDownStateHolder : () -> DateTimeFormatter {
    override fun invoke(): DateTimeFormatter = DateFormatUtil.getTimeFormatter()
}
