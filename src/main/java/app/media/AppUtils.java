package app.media;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import java.io.File;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/* Imports of the library internals commented out below (their classes are not in the app):
import flags.FlagStore;

import mapping.ValueMapper;

import ads.AdFlags;
import ads.AdLogger;
import ads.DebugLogState;
import ads.PendingTask;
import ads.Releasable;
import ads.ResultHandler;
import ads.TextFormat;

import adlogging.AdDebugLogUpdater;
import tasks.TaskWatcher;
import logging.LogTarget;
import labels.Labels;
import services.ServiceInstance;
import components.Container;
import components.InstanceFactory;
*/

/**
 * Instances hold no fields; the library roles they served (label mapping, flag lookup, releasing
 * results and creating service instances) are commented out below.
 */
public final class AppUtils {

    /**
     * Each field holds its own instance, so identity comparisons tell them apart even though they
     * behave the same.
     */
    public static final AppUtils INSTANCE_B = new AppUtils();
    public static final AppUtils INSTANCE_C = new AppUtils();

    /**
     * The four-byte start code 00 00 00 01 that precedes each NAL unit in an Annex B H.264/H.265
     * byte stream.
     */
    public static final byte[] NAL_START_CODE = new byte[]{0, 0, 0, 1};
    /**
     * Indexed by general_profile_space, 0 to 3; space 0 adds no letter, so the hvc1 string starts
     * straight with the profile number.
     */
    public static final String[] PROFILE_FLAG_LETTERS = {"", "A", "B", "C"};

    public static final AppUtils INSTANCE_Y = new AppUtils();
    public static final AppUtils INSTANCE_Z = new AppUtils();

    /* A library field (its class is not in the app):
    public static SessionState sessionState;
    */

    /**
     * Each argument prints as at least two uppercase hex digits, e.g. 100, 0, 40 gives
     * "avc1.640028"; values above 255 print more digits.
     */
    public static String formatAvc1Codec(int profileIdc, int maskedFlags, int levelIdc) {
        return String.format("avc1.%02X%02X%02X", profileIdc, maskedFlags, levelIdc);
    }

    /**
     * generalProfileSpace must be 0 to 3 and constraintIndicatorFlags must hold at least six
     * entries, of which only the first six are read. Example: space 0, profile 1, compatibility 6,
     * tier false, level 93, constraints {0xB0,0,0,0,0,0} gives "hvc1.1.6.L93.B0".
     */
    public static String buildHvc1Codec(
            int generalProfileSpace,
            boolean generalTierFlag,
            int generalProfileIdc,
            int generalProfileCompatibilityFlags,
            int[] constraintIndicatorFlags,
            int generalLevelIdc) {
        StringBuilder sb = new StringBuilder(String.format(Locale.US,
                "hvc1.%s%d.%X.%c%d",
                PROFILE_FLAG_LETTERS[generalProfileSpace],
                generalProfileIdc,
                generalProfileCompatibilityFlags,
                generalTierFlag ? 'H' : 'L',
                generalLevelIdc));
        // Trailing zero constraint bytes are left out of the codec string.
        int lastNonZeroIndex = 6;
        // Walks back from the sixth byte and stops at the first nonzero one; if all six are zero,
        // nothing is appended.
        for (int i = 6; i > 0; i--) {
            if (constraintIndicatorFlags[i - 1] != 0) {
                break;
            }
            lastNonZeroIndex--;
        }
        for (int i = 0; i < lastNonZeroIndex; i++) {
            sb.append(String.format(".%02X", constraintIndicatorFlags[i]));
        }
        return sb.toString();
    }

    /* Library internals merged into this class (an ads SDK's label mapper, flag provider, result
       releaser, service factory), called by nothing in the app:
    @Override
    public Object map(Object result) {
        // Anything other than a Labels.Entry fails here with ClassCastException.
        Labels.Entry entry = (Labels.Entry) result;
        String str = entry.label;
        // A null label maps to an empty string, so the result is never null.
        return str == null ? "" : str;
    }

    @Override
    public Object get() {
        settings.SettingsValue settingsValue = settings.SettingsRegistry.current;
        return FlagStore.instance.get().value();
    }

    @Override
    public void handle(Object object) {
        ((Releasable) object).release();
    }
    */

    /**
     * The request is not read; every call returns a fresh ServiceInstance.
     */
    /*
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
    */

    /**
     * Only ".apk" names are accepted; anything else throws IllegalArgumentException.
     */
    public static String getSplitConfigName(File file) {
        if (!file.getName().endsWith(".apk")) {
            throw new IllegalArgumentException("Non-apk found in splits directory.");
        }
        // Strips ".apk" and an optional "_<digits>" before it, e.g. "base-master_2.apk" becomes
        // "base-master".
        String name = file.getName().replaceFirst("(_\\d+)?\\.apk", "");
        if (name.equals("base-master") || name.equals("base-main")) {
            return "";
        }
        if (name.startsWith("base-")) {
            // Every "base-" is replaced, e.g. "base-xxhdpi" gives "config.xxhdpi".
            return name.replace("base-", "config.");
        }
        // Every hyphen becomes ".config.", e.g. "feature-xxhdpi" gives "feature.config.xxhdpi" and
        // "feature-master" gives "feature".
        return name.replace("-", ".config.").replace(".config.master", "").replace(".config.main", "");
    }

    /**
     * The same millisecond value formats differently per zone; 0 in UTC is midnight on 1 January
     * 1970.
     */
    public static String formatEpochMillis(DateTimeFormatter formatter, long time, ZoneId zone) {
        Instant instant = Instant.ofEpochMilli(time);
        ZonedDateTime zoned = instant.atZone(zone);
        String str = formatter.format(zoned);
        return str;
    }

    public static String formatEpochMillisUtc(DateTimeFormatter formatter, long time) {
        ZoneOffset utc = ZoneOffset.UTC;
        String str = formatEpochMillis(formatter, time, utc);
        return str;
    }

    /**
     * toEpochMilli drops sub-millisecond parts and throws ArithmeticException when the instant
     * lies outside the long millisecond range.
     */
    public static long toEpochMillis(ZonedDateTime time) {
        Instant instant = time.toInstant();
        long epochMilli = instant.toEpochMilli();
        return epochMilli;
    }

    /**
     * The local time is read as UTC whatever the device zone, e.g. 1970-01-01T00:00 gives 0.
     */
    public static long toEpochMillisUtc(LocalDateTime time) {
        ZoneOffset utc = ZoneOffset.UTC;
        Instant instant = time.toInstant(utc);
        long epochMilli = instant.toEpochMilli();
        return epochMilli;
    }
}
