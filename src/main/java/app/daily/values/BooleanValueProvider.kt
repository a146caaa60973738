/*
 * Supplies the entity's _event flag when invoked, and falls back to false whenever that field is
 * null.
 */
package app.daily.values

import com.lornetec.pocketquest.data.raw.entity.daily.DailyValueNetworkEntity
import kotlin.jvm.internal.Lambda

class BooleanValueProvider(val entity: DailyValueNetworkEntity) : Lambda<Boolean>(0), Function0<Boolean> {
    override fun invoke(): Boolean {
        return entity._event ?: false
    }
}
