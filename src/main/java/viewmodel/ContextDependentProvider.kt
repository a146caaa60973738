package viewmodel

import core.ContextDependency
import core.ContextProvider
import provider.Provider

class ContextDependentProvider(
    val provider: Provider
) : Provider {
    // Builds a new dependency from the context supplied by the wrapped provider
    override fun provide(): Any {
        // The wrapped provider must be a ContextProvider, or this cast throws ClassCastException.
        val context = (provider as ContextProvider).provideContext()
        return ContextDependency(context)
    }
}
