/*
 * Provider that builds a new PairedResult on each provide() call. The result pairs the base
 * provider's output, cast to Payload, with the extra provider wrapped by ProviderFactory.
 */
package app.util3;

import di.Provider;
import di.ProviderFactory;

public final class PairedProvider implements Provider {
    public final Provider baseProvider;
    public final Provider extraProvider;

    public PairedProvider(Provider baseProvider, Provider extraProvider) {
        this.baseProvider = baseProvider;
        this.extraProvider = extraProvider;
    }

    @Override
    public final Object provide() {
        // If the base provider returns anything that is not a Payload, this cast throws
        // ClassCastException.
        return new PairedResult((Payload) this.baseProvider.provide(), ProviderFactory.wrap(this.extraProvider));
    }
}
