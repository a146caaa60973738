/*
 * Builds an ItemAdPresenter around the unqualified WindowManager from the scope; the parameters
 * are ignored.
 */
package app.di6

import android.view.WindowManager
import org.koin.core.scope.Scope
import app.ui.ad.ItemAdPresenter
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder

/** Scoped definition that builds an [ItemAdPresenter]. */
class WindowHolderDefinition : Lambda<ItemAdPresenter>(2), (Scope, ParametersHolder) -> ItemAdPresenter {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ItemAdPresenter {
        // The explicit type argument on get ties the result to WindowManager without a separate
        // local.
        return ItemAdPresenter(scope.get<WindowManager>(WindowManager::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = WindowHolderDefinition()
    }
}
