/*
 * Converts the entity's date to epoch milliseconds through AppUtils.toEpochMillis on each invoke,
 * and returns 0L when the date is null.
 */
package app.daily.values

import app.media.AppUtils
import com.lornetec.pocketquest.data.raw.entity.daily.DailyValueNetworkEntity
import kotlin.jvm.internal.Lambda

class DateTimeMillisProvider(val entity: DailyValueNetworkEntity) : Lambda<Long>(0), Function0<Long> {
    override fun invoke(): Long {
        return entity.date?.let { AppUtils.toEpochMillis(it) } ?: 0L
    }
}
