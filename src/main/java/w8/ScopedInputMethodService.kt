package w8

import android.inputmethodservice.InputMethodService
import app.inject.ScopeOwner
import app.inject.lazyServiceScope
import org.koin.core.scope.Scope

/**
 * An input method service with its own Koin scope, created on first use and closed in onDestroy.
 */
abstract class ScopedInputMethodService : InputMethodService(), ScopeOwner {

    override val scope: Scope by lazyServiceScope(this)

    override fun onDestroy() {
        super.onDestroy()
        scope.close()
    }
}
