/*
 * Supplies the entity's _increment flag when invoked, and returns false whenever that field is
 * null.
 */
package app.daily.values

import com.lornetec.pocketquest.data.raw.entity.daily.DailyValueNetworkEntity
import kotlin.jvm.internal.Lambda

class BooleanFlagProvider(val entity: DailyValueNetworkEntity) : Lambda<Boolean>(0), Function0<Boolean> {
    override fun invoke(): Boolean {
        return entity._increment ?: false
    }
}
