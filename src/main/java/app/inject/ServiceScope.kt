package app.inject

import android.app.Service
import org.koin.android.ext.android.getKoin
import org.koin.core.component.getScopeId
import org.koin.core.component.getScopeName
import org.koin.core.scope.Scope

/**
 * Lazily returns the scope of [service], creating it when it does not exist yet.
 */
fun lazyServiceScope(service: Service): Lazy<Scope> = lazy {
    // Looks up the existing scope first, because creating a second scope with an id already in use
    // fails.
    service.getKoin().getScopeOrNull(service.getScopeId())
        ?: service.getKoin().createScope(service.getScopeId(), service.getScopeName(), null)
}
