package app.media;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import flags.FlagStore;

import mapping.ValueMapper;

import ads.AdFlags;
import ads.AdLogger;
import ads.DebugLogState;
import ads.PendingTask;
import ads.Releasable;
import ads.ResultHandler;

import adlogging.AdDebugLogUpdater;
import tasks.TaskWatcher;
import logging.LogTarget;
import labels.Labels;
import services.ServiceInstance;
import components.Container;
import components.InstanceFactory;

/**
 * Members merged into app.media.AppUtils from library internals (an ads SDK's label mapper, flag
 * provider, result releaser, service factory and debug-logging switch), called by nothing in the
 * app. Moved here unchanged so that AppUtils builds; this file is left out of the build.
 */
public final class AppUtilsInternals implements ValueMapper, common.SettingsSource, ResultHandler, InstanceFactory {

    public static SessionState sessionState;

    @Override
    public Object map(Object result) {
        // Anything other than a Labels.Entry fails here with ClassCastException.
        Labels.Entry entry = (Labels.Entry) result;
        String str = entry.label;
        // A null label maps to an empty string, so the result is never null.
        return str == null ? "" : str;
    }

    @Override
    public Object provide() {
        common.SettingsValue settingsValue = common.SettingsRegistry.defaultValue;
        return FlagStore.instance.get().value();
    }

    @Override
    public void handle(Object object) {
        ((Releasable) object).release();
    }

    /**
     * The request is not read; every call returns a fresh ServiceInstance.
     */
    @Override
    public Object create(Container request) {
        return new ServiceInstance();
    }

    public static void updateAdDebugLogging(Context context) {
        // Reads the shared state first so that its class is initialized.
        Object obj = DebugLogState.lock;
        Object flag = AdFlags.developmentSettingsCheck.get();
        boolean developmentEnabled = false;

        int developmentSettingsEnabled = 0;

        // The global setting is read only when this flag is on; otherwise the value stays 0 and
        // the method returns below.
        if (((Boolean) flag).booleanValue()) {
            try {
                Context currentContext = context;
                ContentResolver resolver = currentContext.getContentResolver();
                int value = Settings.Global.getInt(resolver, "development_settings_enabled", 0);
                developmentSettingsEnabled = value;
            } catch (Exception exception) {
                LogTarget throwable = AdLogger.target;
            }
        }

        // Nonzero means developer options are on; zero stops here without touching logging state.
        if (developmentSettingsEnabled == 0) {
            return;
        }

        // Read under the same lock that guards DebugLogState.enabled; if logging is already
        // enabled, no update is started.
        synchronized (DebugLogState.lock) {
            developmentEnabled = DebugLogState.enabled;
        }
        if (developmentEnabled) {
            return;
        }

        Context owner = context;
        AdDebugLogUpdater adDebugLogUpdater = new AdDebugLogUpdater(owner);
        PendingTask task = adDebugLogUpdater.updateEnablement();
        String reason = "AdDebugLogUpdater.updateEnablement";
        AdLogger.info("Updating ad debug logging enablement.");
        // The update runs as a pending task; TaskWatcher receives it together with the reason text
        // naming the call.
        TaskWatcher.watch(task, reason);
    }
}
