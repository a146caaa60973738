package app.daily.values

import com.lornetec.pocketquest.data.raw.entity.daily.DailyValueNetworkEntity
import com.lornetec.pocketquest.data.raw.entity.monster.MonsterNetworkEntity
import kotlin.jvm.internal.Lambda

class MapValueProvider(val entity: DailyValueNetworkEntity) : Lambda<Map<Int, List<MonsterNetworkEntity>>>(0), Function0<Map<Int, List<MonsterNetworkEntity>>> {
    /**
     * A non-null args map wins even when empty. Without one, the fallback entry holds monsterList,
     * which is empty when absent.
     */
    override fun invoke(): Map<Int, List<MonsterNetworkEntity>> {
        // Without explicit args, a single entry keyed by arg (0 if absent) is used
        return entity._args ?: mapOf(
            Pair(
                entity.arg ?: 0,
                entity.monsterList
            )
        )
    }
}
