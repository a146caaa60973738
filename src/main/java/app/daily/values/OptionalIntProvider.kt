/*
 * Returns the entity's _hintId on invoke, falls back to _position, and yields null only when both
 * fields are null.
 */
package app.daily.values

import com.lornetec.pocketquest.data.raw.entity.daily.DailyValueNetworkEntity
import kotlin.jvm.internal.Lambda

class OptionalIntProvider(val entity: DailyValueNetworkEntity) : Lambda<Int?>(0), Function0<Int?> {
    override fun invoke(): Int? {
        return entity._hintId ?: entity._position
    }
}
