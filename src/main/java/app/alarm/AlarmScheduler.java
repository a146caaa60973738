package app.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemalarm.CommandHandler;

import app.logging.Logger;

import app.work.WorkManagerImpl;

import app.model.Preference2;
import app.model.PreferenceDao;

import app.model.SystemIdInfo;

import app.model.SystemIdInfoDao;

import app.sync.AlarmLock;

/**
 * Schedules and cancels exact work alarms with {@link AlarmManager}.
 */
public final class AlarmScheduler {

    public static final String TAG = Logger.createTag("Alarms");

    /**
     * Cancels an existing alarm for a work spec, if there is one.
     *
     * @param context    The application {@link Context}
     * @param workSpecId The identifier of the work spec
     * @param systemId   The request code the alarm was registered with
     */

    public static void cancelAlarm(Context context, String workSpecId, int systemId) {
        // getSystemService can return null, so both the manager and the pending intent are checked
        // before cancelling.
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent intent = CommandHandler.createDelayMetIntent(context, workSpecId);
        // FLAG_NO_CREATE returns null instead of creating a PendingIntent when none matches, so
        // nothing is cancelled if no alarm exists. The match needs the same request code and an
        // equal intent, so this must be built the same way as in setExactAlarm.
        PendingIntent pendingIntent = PendingIntent.getService(
                context,
                systemId,
                intent,
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);

        if (pendingIntent != null && alarmManager != null) {
            Logger logger = Logger.get();
            String.format("Cancelling existing alarm with (workSpecId, systemId) (%s, %s)", workSpecId, systemId);
            logger.debug();
            alarmManager.cancel(pendingIntent);
        }
    }

    /**
     * Schedules an alarm for a work spec, reusing its stored alarm id or allocating a new one.
     *
     * @param context     The application {@link Context}
     * @param workManager The {@link WorkManagerImpl}
     * @param workSpecId  The identifier of the work spec
     * @param triggerAt   The wall clock time in milliseconds at which the alarm fires
     */

    public static void scheduleAlarm(
            Context context,
            WorkManagerImpl workManager,
            String workSpecId,
            long triggerAt) {

        WorkDatabase workDatabase = workManager.workDatabase;
        SystemIdInfoDao systemIdInfoDao = (SystemIdInfoDao) workDatabase.systemIdInfoDao();
        SystemIdInfo systemIdInfo = systemIdInfoDao.getSystemIdInfo(workSpecId);
        if (systemIdInfo != null) {
            int systemId = systemIdInfo.systemId;
            // Clears whatever is registered under the stored id before the new trigger time is
            // set.
            cancelAlarm(context, workSpecId, systemId);
            setExactAlarm(context, workSpecId, systemId, triggerAt);
        } else {
            // Handle case when systemIdInfo not found
            int nextAlarmManagerId;
            // The class lock and the transaction make the read, increment and write of the counter
            // one step, so two work specs in this process never read the same next id.
            synchronized (AlarmLock.class) {
                workDatabase.beginTransaction();

                try {

                    PreferenceDao preferenceDao = (PreferenceDao) workDatabase.preferenceDao();
                    Long value = preferenceDao.getLongValue("next_alarm_manager_id");
                    // A missing counter starts at 0, and the stored long is narrowed to int.
                    nextAlarmManagerId = (value != null) ? value.intValue() : 0;
                    // Wraps to 0 after Integer.MAX_VALUE, e.g. a read of 2147483647 stores 0, so
                    // ids can repeat after the wrap.
                    int newAlarmManagerId = nextAlarmManagerId == Integer.MAX_VALUE
                            ? 0
                            : (nextAlarmManagerId + 1);
                    Preference2 preference =
                            new Preference2(
                                    "next_alarm_manager_id", /* value = */ newAlarmManagerId);
                    ((PreferenceDao) workDatabase.preferenceDao()).insertPreference(preference);

                    // Without this mark, endTransaction rolls the counter update back.
                    workDatabase.setTransactionSuccessful();
                } finally {
                    workDatabase.endTransaction();
                }
            }
            // Recording the id lets later calls reuse and cancel this same alarm.
            SystemIdInfo workSpecIdAndSystemId = new SystemIdInfo(workSpecId, nextAlarmManagerId);
            systemIdInfoDao.insertSystemIdInfo(workSpecIdAndSystemId);
            setExactAlarm(context, workSpecId, nextAlarmManagerId, triggerAt);
        }
    }

    /**
     * Sets an RTC_WAKEUP alarm at wall-clock time triggerAt. FLAG_UPDATE_CURRENT keeps one
     * PendingIntent per alarm id. If AlarmManager is unavailable, no alarm is set and no error is
     * raised.
     */
    public static void setExactAlarm(
            Context context, String workSpecId, int alarmId, long triggerAt) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent intent = CommandHandler.createDelayMetIntent(context, workSpecId);

        PendingIntent pendingIntent =
                PendingIntent.getService(
                        context, alarmId, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        if (alarmManager != null) {
            alarmManager.setExact(
                    AlarmManager.RTC_WAKEUP,
                    triggerAt,
                    pendingIntent);
        }
    }
}
