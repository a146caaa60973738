/*
 * Builds DailyEntryMapper from the scoped ItemMapper and BerryHintFormatter. The variable named
 * qualifier holds the formatter itself, which is looked up without any qualifier.
 */
package app.di6

import app.berry.BerryHintFormatter
import app.berry.DailyEntryMapper
import app.mapping.ItemMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PairProviderFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val arg0 = scope.get<ItemMapper>(ItemMapper::class, null, null)
        val qualifier = scope.get<BerryHintFormatter>(BerryHintFormatter::class, null, null)
        return DailyEntryMapper(arg0, qualifier)
    }
}
