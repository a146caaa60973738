/*
 * Returns the entity's _position on invoke, or Int.MAX_VALUE when it is null, which compares above
 * every position that is set.
 */
package app.daily.values

import com.lornetec.pocketquest.data.raw.entity.daily.DailyValueNetworkEntity
import kotlin.jvm.internal.Lambda

class IntValueProvider(val entity: DailyValueNetworkEntity) : Lambda<Int>(0), Function0<Int> {
    override fun invoke(): Int {
        return entity._position ?: Int.MAX_VALUE
    }
}
