/*
 * Gives each fragment a Koin scope that is created lazily and closed when the fragment is
 * destroyed.
 */
package app.scope2

import androidx.fragment.app.Fragment
import app.inject.ScopeOwner
import org.koin.android.ext.android.getKoin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope

/**
 * A fragment with its own Koin scope, linked to its activity's scope and closed with the
 * fragment's lifecycle.
 */
abstract class ScopedFragment : Fragment(), ScopeOwner {

    /**
     * The scope is built on first read, and that same read registers the close-on-destroy
     * observer, so each scope gets exactly one observer.
     */
    final override val scope: Scope by lazy { ActivityScopeFactory(this)(getKoin()).also { closeScopeOnDestroy(this, it) } }

    /** Creates the scope, if not done yet, before the view is built. */
    @OptIn(KoinInternalApi::class)
    fun initScope() {
        // The string template reads scope, which forces the lazy creation. Creating the scope is
        // the point; the log line is a side effect.
        getKoin().logger.debug("Open Fragment Scope: $scope")
    }
}
