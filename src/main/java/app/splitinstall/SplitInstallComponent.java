/*
 * Wires the split-install object graph from one BattleModeStatusAction module. A context provider
 * feeds the service-client, internal, uninstall-store and parcel-writer providers. These combine
 * into a manager factory and a session manager factory, then a routing factory, and finally
 * managerProvider. Each provider is created before it is passed to the next, so the order of steps
 * in the constructor must be kept. AnalyticsReporter.getSplitModuleSource reads managerProvider.
 */
package app.splitinstall;

import binding.CachedProvider;
import binding.InstanceProvider;

import compat.SessionManagerFactory;

import delegates.DelegatingProvider;

import helpers.ParcelWriter;

import inject.ServiceClientProvider;
import inject.UninstallStoreProvider;

import internal.CompositeProvider;

import routing.RoutingManagerFactory;

public final class SplitInstallComponent {

    public final ContextFactory contextProvider;
    public final DelegatingProvider delegatingProvider;
    public final InstanceProvider managerProvider;

    /**
     * Every dependency is wrapped with CachedProvider.of, except contextProvider and
     * delegatingProvider, which are used as created.
     */
    public SplitInstallComponent(BattleModeStatusAction moduleImpl) {
            contextProvider = new ContextFactory(moduleImpl);

            InstanceProvider isWrappedContextProvider =
                CachedProvider.of(new ServiceClientProvider(contextProvider, 1));

            InstanceProvider splitInstallSessionStoreProvider =
                CachedProvider.of(new SplitStoreProvider(moduleImpl));

            InstanceProvider splitInstallInternalProvider =
                    CachedProvider.of(new SplitInstallInternalProvider(contextProvider));

            InstanceProvider callExecutorSupplierProvider =
                    CachedProvider.of(new UninstallStoreProvider(contextProvider, 1));

            InstanceProvider splitInstallManagerFactoryProvider =
                    CachedProvider.of(
                            new SplitInstallManagerFactory(
                                    isWrappedContextProvider,
                                    splitInstallSessionStoreProvider,
                                    splitInstallInternalProvider,
                                    callExecutorSupplierProvider));

            // This provider feeds three consumers: the delegating provider, the session manager
            // factory and the routing factory.
            InstanceProvider appContextProvider2 = CachedProvider.of(new ParcelWriter(contextProvider, 1));

            delegatingProvider = new DelegatingProvider(appContextProvider2, 2);

            InstanceProvider sessionManagerProvider =
                    CachedProvider.of(
                            new SessionManagerFactory(
                                    contextProvider,
                                    appContextProvider2,
                                    splitInstallInternalProvider,
                                    delegatingProvider));

            InstanceProvider clientFactoryProvider = CachedProvider.of(new RoutingManagerFactory(splitInstallManagerFactoryProvider, sessionManagerProvider, appContextProvider2));

            // The module itself also goes into the composite provider, alongside the routing
            // factory.
            managerProvider = CachedProvider.of(new CompositeProvider(moduleImpl, clientFactoryProvider, 4));
    }
}
