/*
 * Creates a BerryHintFormatter from the scope's Context and Resources. Because the definition is
 * scoped, DailyEntryMapper and StoryRewardMapper get the same formatter within one scope.
 */
package app.di6

import android.content.Context
import android.content.res.Resources
import app.berry.BerryHintFormatter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContextResourcesFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val arg0 = scope.get<Context>(Context::class, null, null)
        val arg1 = scope.get<Resources>(Resources::class, null, null)
        return BerryHintFormatter(arg0, arg1)
    }
}
