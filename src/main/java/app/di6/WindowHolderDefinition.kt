package app.di6

import android.view.WindowManager
import app.di.Scope
import app.ui.ad.ItemAdPresenter
import kotlin.jvm.internal.Lambda
import params.DefinitionParameters

/** Scoped definition that builds an [ItemAdPresenter]. */
class WindowHolderDefinition : Lambda<ItemAdPresenter>(2), (Scope, DefinitionParameters) -> ItemAdPresenter {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ItemAdPresenter {
        // The explicit type argument pins the result to WindowManager, the presenter's only
        // dependency, taken from the default binding.
        return ItemAdPresenter(scope.get<WindowManager>(WindowManager::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = WindowHolderDefinition()
    }
}
