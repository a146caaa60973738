/*
 * Assembles AppSettings as the AppPreferences implementation from a Context, Resources, Logger and
 * the local-data PurchaseRepository, all pulled from the resolving Koin scope.
 */
package app.di5

import android.content.Context
import android.content.res.Resources
import app.di5.Qualifiers.localDataQualifier
import app.log.Logger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.preferences.AppPreferences
import preferences.PurchaseRepository
import app.settings2.AppSettings

object RendererFactory : Function2<Scope, ParametersHolder, AppPreferences> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AppPreferences {
        val context: Context = scope.get(Context::class, null, null)
        val resources: Resources = scope.get(Resources::class, null, null)
        val logger: Logger = scope.get(Logger::class, null, null)
        // The qualifier must match the one PurchaseRepository is registered under, or Koin cannot
        // resolve this lookup.
        val purchaseRepository: PurchaseRepository = scope.get(PurchaseRepository::class, localDataQualifier, null)
        return AppSettings(context, resources, logger, purchaseRepository)
    }
}
