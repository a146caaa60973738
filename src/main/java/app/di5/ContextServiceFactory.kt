/*
 * Koin definition that supplies PurchaseRepository as a PurchasePreferences over the unqualified
 * Context from the resolving scope, ignoring any call-time parameters.
 */
package app.di5

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import preferences.PurchaseRepository
import app.prefs.PurchasePreferences

object ContextServiceFactory : Function2<Scope, ParametersHolder, PurchaseRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PurchaseRepository {
        return PurchasePreferences(scope.get(Context::class, null, null))
    }
}
