/*
 * Builds a Koin scope for a fragment, keyed by the fragment's own scope id and name, and links it
 * to the hosting activity's scope so lookups can fall through to that scope.
 */
package app.scope2

import androidx.fragment.app.Fragment
import org.koin.android.ext.android.getKoin
import org.koin.core.Koin
import org.koin.core.scope.Scope
import org.koin.core.component.getScopeId
import org.koin.core.component.getScopeName

class ActivityScopeFactory(val fragment: Fragment) : (Koin) -> Scope {

    override fun invoke(it: Koin): Scope {
        val scopeId = fragment.getScopeId()
        val qualifier = fragment.getScopeName()
        return it.createScope(scopeId, qualifier).also { scope ->
            // link to the scope of the hosting activity, if it has one
            fragment.activity?.run {
                val scopeOrNull = getKoin().getScopeOrNull(this.getScopeId())
                if (scopeOrNull != null) {
                    scope.linkTo(scopeOrNull)
                }
            }
        }
    }
}
