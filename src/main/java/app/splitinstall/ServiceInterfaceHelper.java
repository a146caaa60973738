/*
 * Turns an IBinder into the split-install service interface, rejects negative integer arguments,
 * and supplies a flag value as a settings source. SplitInstallServiceClient passes instance to its
 * ServiceConnector as the binder converter.
 */
package app.splitinstall;

import android.os.IBinder;
import android.os.IInterface;

import binding.BinderConverter;
import binding.SplitInstallService;
import binding.SplitInstallServiceProxy;
import binding.SplitInstallServiceStub;

import common.SettingsRegistry;
import common.SettingsSource;
import common.SettingsValue;

import defaults.DefaultValues;

import flags.FlagConfig;

public final class ServiceInterfaceHelper implements BinderConverter, SettingsSource {

    public static final ServiceInterfaceHelper instance = new ServiceInterfaceHelper();
    public static final ServiceInterfaceHelper settingsSource = new ServiceInterfaceHelper();
    public static final DefaultValues defaultValues = new DefaultValues();

    @Override
    public Object asInterface(IBinder iBinder) {
        int marker = SplitInstallServiceStub.initMarker;
        if (iBinder == null) {
            return null;
        }
        IInterface localInterface =
                iBinder.queryLocalInterface("com.google.android.play.core.splitinstall.protocol.ISplitInstallService");
        return localInterface instanceof SplitInstallService
                ? (SplitInstallService) localInterface
                : new SplitInstallServiceProxy(iBinder);
    }

    /**
     * Returns i unchanged when it is zero or more. For example, (-3, "count") throws
     * IllegalArgumentException with the message "count cannot be negative but was: -3".
     */
    public static int checkNotNegative(int i, String str) {

        if (i < 0) {
            throw new IllegalArgumentException(new StringBuilder(str.length() + 40).append(str)
                    .append(" cannot be negative but was: ").append(i).toString());
        }
        return i;
    }

    @Override
    public Object provide() {
        SettingsValue settingsValue = SettingsRegistry.defaultValue;
        return FlagConfig.INSTANCE.get().getValue();
    }
}
