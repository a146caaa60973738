package app.daily.values

import com.lornetec.pocketquest.data.raw.entity.daily.DailyValueNetworkEntity
import kotlin.jvm.internal.Lambda

class MapValueProvider(val entity: DailyValueNetworkEntity) : Lambda<Map<Int?, List<String?>?>?>(0), Function0<Map<Int?, List<String?>?>?> {
    /**
     * A non-null args map wins even when empty. The fallback entry's value may be null when
     * monsterList is absent.
     */
    override fun invoke(): Map<Int?, List<String?>?>? {
        // Without explicit args, a single entry keyed by arg (0 if absent) is used
        return entity.args ?: mapOf(
            Pair(
                entity.arg?.toInt() ?: 0,
                entity.monsterList
            )
        )
    }
}
