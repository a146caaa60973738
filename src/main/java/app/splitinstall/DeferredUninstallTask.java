/*
 * Remote task that asks the split-install service to uninstall the named modules later. run turns
 * each name into a Bundle and adds an options bundle. It then calls the service with a
 * DeferredUninstallCallback that carries the completer; a RemoteException fails that completer
 * instead.
 */
package app.splitinstall;

import android.os.Bundle;
import android.os.RemoteException;

import binding.RemoteTask;
import binding.SplitInstallService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import tasks.ResultCompleter;

/** Task that submits modules to be uninstalled later. */
public final class DeferredUninstallTask extends RemoteTask {

    public final SplitInstallServiceClient client;
    public final List<String> moduleNames;
    public final ResultCompleter completer;

    public DeferredUninstallTask(
            SplitInstallServiceClient client, ResultCompleter taskCompletionSource, List<String> moduleNames, ResultCompleter completer) {
        // taskCompletionSource goes to the base RemoteTask. The separate completer is the one
        // handed to the callback and failed on error.
        super(taskCompletionSource);
        this.client = client;
        this.moduleNames = moduleNames;
        this.completer = completer;
    }

    @Override
    public final void run() {
        try {
            SplitInstallService service = (SplitInstallService) client.client.service;
            String packageName = client.packageName;
            Collection<String> names = moduleNames;
            // Each name becomes one Bundle keyed "module_name"; for example, ["a", "b"] yields two
            // bundles in the same order.
            ArrayList<Bundle> moduleBundles = new ArrayList<>(names.size());
            for (String name : names) {
                Bundle moduleBundle = new Bundle();
                moduleBundle.putString("module_name", name);
                moduleBundles.add(moduleBundle);
            }
            Bundle options = new Bundle();
            options.putInt("playcore_version_code", 11003);
            service.deferredUninstall(
                    packageName,
                    moduleBundles,
                    options,
                    new DeferredUninstallCallback(client, completer));

        } catch (RemoteException e) {
            SplitInstallServiceClient.logger.error(e, "deferredUninstall(%s)", moduleNames);
            // The error is logged first. The RemoteException is then wrapped in a
            // RuntimeException, so the completer receives an unchecked failure.
            completer.setException(new RuntimeException(e));
        }
    }
}
