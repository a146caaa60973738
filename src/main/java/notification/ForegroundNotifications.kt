/*
 * Builds the ongoing notification for ForegroundService. Tapping it reopens MainActivity, and its
 * stop and hide/show actions send action-tagged intents back to the service. The two helper
 * functions below create those service intents. The notification is posted to the "foreground"
 * channel id, which must already exist on Android 8 and later for it to appear.
 */
@file:Suppress("MagicNumber")

package notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.lornetec.pocketquest.R
import com.lornetec.pocketquest.view.activity.MainActivity
import com.lornetec.pocketquest.view.service.ForegroundService

fun buildForegroundNotification(context: Context): Notification {

    val labelStop = context.getString(R.string.notification_action_close)
    val intentStop = createStopIntent(context)
    // From Android 8, getForegroundService is needed so the service can start from the
    // notification while the app is in the background; older versions use getService.
    // FLAG_CANCEL_CURRENT replaces any matching earlier pending intent, and FLAG_IMMUTABLE stops
    // the sender from filling in the intent.
    val pendingIntentStop = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ->
            PendingIntent.getForegroundService(
                context, 0, intentStop,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

        else ->
            PendingIntent.getService(
                context, 0, intentStop,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
    }

    val labelHideShow = context.getString(R.string.notification_action_hide_show)
    val intentHideShow = createHideShowIntent(context)
    val pendingIntentHideShow = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ->
            PendingIntent.getForegroundService(
                context, 1, intentHideShow,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

        else ->
            PendingIntent.getService(
                context, 1, intentHideShow,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
    }

    // Request code 2 keeps this activity pending intent separate from the two service ones, which
    // use 0 and 1.
    val pendingIntentMain = PendingIntent.getActivity(
        context,
        2,
        MainActivity.createIntentWithFlags(context, Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK),
        PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    return NotificationCompat.Builder(context, "foreground").apply {

        setSmallIcon(R.drawable.ic_notification)
        setContentIntent(pendingIntentMain)
        setContentTitle(context.getString(R.string.notification_chanel_foreground))
        setContentText(context.getString(R.string.notification_message))
        // PRIORITY_HIGH only matters below Android 8; on later versions the channel's importance
        // decides.
        setPriority(NotificationCompat.PRIORITY_HIGH)
        // Icon 0 gives the action no icon, and the order of the addAction calls sets the order of
        // the buttons.
        addAction(0, labelStop, pendingIntentStop)
        addAction(0, labelHideShow, pendingIntentHideShow)

    }.build()
}

fun createStopIntent(context: Context): Intent {
    return Intent(context, ForegroundService::class.java).setAction("STOP_ACTION")
}

fun createHideShowIntent(context: Context): Intent {
    return Intent(context, ForegroundService::class.java).setAction("HIDE_SHOW_BUTTON")
}
