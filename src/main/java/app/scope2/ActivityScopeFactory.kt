package app.scope2

import androidx.fragment.app.Fragment
import org.koin.android.ext.android.getKoin
import org.koin.core.Koin
import org.koin.core.scope.Scope
import scoping.ScopeUtils

class ActivityScopeFactory(val fragment: Fragment) : (Koin) -> Scope {

    override fun invoke(it: Koin): Scope {
        val scopeId = ScopeUtils.scopeId(fragment)
        val qualifier = ScopeUtils.qualifier(fragment)
        return it.createScope(scopeId, qualifier).also { scope ->
            // link to the scope of the hosting activity, if it has one
            fragment.activity?.run {
                val scopeOrNull = getKoin().getScopeOrNull(ScopeUtils.scopeId(this))
                if (scopeOrNull != null) {
                    scope.linkTo(scopeOrNull)
                }
            }
        }
    }
}
