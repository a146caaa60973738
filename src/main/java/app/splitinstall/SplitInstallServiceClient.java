/*
 * Holds the package name and, when PlayStoreCheck passes, a ServiceConnector built from a fixed
 * bind intent that uses ServiceInterfaceHelper.instance to convert the binder.
 */
package app.splitinstall;

import android.content.Context;
import android.content.Intent;

import binding.PlayStoreCheck;
import binding.ServiceConnector;

import logging.PlayCoreLogger;

public final class SplitInstallServiceClient {
    public static final PlayCoreLogger logger = new PlayCoreLogger("SplitInstallService");
    public static final Intent bindIntent =
            new Intent("com.google.android.play.core.splitinstall.BIND_SPLIT_INSTALL_SERVICE").setPackage("com.android.vending");
    public final String packageName;
    /**
     * Stays null when the check fails. Code that reads client.service, such as
     * DeferredUninstallTask, relies on the check having passed.
     */
    public ServiceConnector client;

    public SplitInstallServiceClient(Context context, String packageName) {
        this.packageName = packageName;
        if (PlayStoreCheck.isAvailable(context)) {
            // The application context is used when one is returned, and the given context
            // otherwise.
            Context applicationContext = context.getApplicationContext();
            this.client = new ServiceConnector(applicationContext != null ? applicationContext : context, logger, "SplitInstallService", bindIntent, ServiceInterfaceHelper.instance);
        }
    }
}
