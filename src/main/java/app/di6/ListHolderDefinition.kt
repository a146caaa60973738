/*
 * Builds a TranslateAlertInteractor whose CoroutineScope and two repositories are wrapped in
 * synchronized lazies backed by StoreProvider, AccountProvider and TokenProvider, while
 * TranslatePreferences is fetched at once.
 */
package app.di6

import app.alert2.TranslateAlertInteractor
import org.koin.core.scope.Scope
import app.di5.DispatcherQualifiers
import app.di5.Qualifiers
import app.prefs.TranslatePreferences
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder

/** Factory definition that builds a [TranslateAlertInteractor]. */
class ListHolderDefinition : Lambda<TranslateAlertInteractor>(2), (Scope, ParametersHolder) -> TranslateAlertInteractor {

    override fun invoke(scope: Scope, parameters: ParametersHolder): TranslateAlertInteractor {
        // Each lazy keeps the scope and qualifier and calls scope.get only on the first value
        // read; SYNCHRONIZED makes concurrent first reads resolve once, and later reads reuse the
        // cached object.
        val coroutineScope = lazy(LazyThreadSafetyMode.SYNCHRONIZED, StoreProvider(scope, DispatcherQualifiers.computationQualifier))
        val listingRepository = lazy(LazyThreadSafetyMode.SYNCHRONIZED, AccountProvider(scope, Qualifiers.localDataQualifier))
        val profileRepository = lazy(LazyThreadSafetyMode.SYNCHRONIZED, TokenProvider(scope, Qualifiers.localDataQualifier))
        val translatePreferences: TranslatePreferences = scope.get(TranslatePreferences::class, Qualifiers.localDataQualifier, null)
        return TranslateAlertInteractor(coroutineScope, listingRepository, profileRepository, translatePreferences)
    }

    companion object {
        @JvmField
        val INSTANCE = ListHolderDefinition()
    }
}
