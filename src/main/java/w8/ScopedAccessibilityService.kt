package w8

import android.accessibilityservice.AccessibilityService
import app.inject.ScopeOwner
import app.inject.lazyServiceScope
import org.koin.core.scope.Scope

/**
 * An accessibility service with its own Koin scope, created on first use and closed in onDestroy.
 */
abstract class ScopedAccessibilityService : AccessibilityService(), ScopeOwner {

    override val scope: Scope by lazyServiceScope(this)

    override fun onDestroy() {
        super.onDestroy()
        scope.close()
    }
}
