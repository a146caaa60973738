package app.di6

import app.berry.BerryHintFormatter
import app.berry.DailyEntryMapper
import app.mapping.ItemMapper

/**
 * Builds DailyEntryMapper from ItemMapper and BerryHintFormatter. Both are looked up with no
 * qualifier.
 */
object PairProviderFactory : Function2<bn.a_2, ym.a_2, Any?> {
    override fun invoke(scope: bn.a_2, params: ym.a_2): Any {
        val arg0 = scope.b(ItemMapper::class, null, null) as ItemMapper
        val qualifier = scope.b(BerryHintFormatter::class, null, null) as BerryHintFormatter
        return DailyEntryMapper(arg0, qualifier)
    }
}
