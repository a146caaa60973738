/*
 * Delegates startInstall and getInstalledModules to whichever manager resolveManager picks for
 * that call, so the choice follows the selector's current value.
 */
package app.splitinstall;

import binding.LazyProvider;

import java.util.List;
import java.util.Set;

import tasks.PendingResult;

/**
 * Uses the local manager while the selector provides nothing, the remote manager otherwise.
 */
public final class RoutingSplitInstallManager implements SplitModuleSource {

    public final LazyProvider localManager;
    public final LazyProvider remoteManager;
    public final LazyProvider selector;

    /**
     * The selector is queried on every call, so if its value changes between calls, successive
     * requests can go to different managers. Only the chosen manager's provider has get invoked.
     */
    public final SplitModuleSource resolveManager() {
        return selector.get() == null
            ? (SplitModuleSource) localManager.get()
            : (SplitModuleSource) remoteManager.get();
    }

    public RoutingSplitInstallManager(
        LazyProvider localManager,
        LazyProvider remoteManager, LazyProvider selector) {
        this.localManager = localManager;
        this.remoteManager = remoteManager;
        this.selector = selector;
    }

    @Override
    public final PendingResult startInstall(List<String> modules) {
        return resolveManager().startInstall(modules);
    }

    @Override
    public final Set<String> getInstalledModules() {
        return resolveManager().getInstalledModules();
    }
}
