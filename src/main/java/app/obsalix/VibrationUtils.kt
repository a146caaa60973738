/*
 * Vibrates the device once, choosing the vibrator lookup and the vibrate call by API level.
 */
package app.obsalix

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

/**
 * Vibrates the device for the given duration in milliseconds.
 *
 * @param milliseconds Vibration duration in milliseconds.
 */
public fun Context.vibrate(milliseconds: Long) {
    // API 31 and later take VibratorManager's default vibrator, while older levels use the direct
    // service; either result may be null.
    val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        (getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager?)?.defaultVibrator
    } else {
        @Suppress("DEPRECATION")
        getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
    }

    // Exceptions thrown while vibrating are swallowed.
    runCatching {
        // A device without a vibrator returns early; a null vibrator passes this check, and the
        // calls below are then skipped.
        if (vibrator?.hasVibrator() == false) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator?.vibrate(
                VibrationEffect.createOneShot(
                    milliseconds,
                    VibrationEffect.DEFAULT_AMPLITUDE
                )
            )
        } else {
            @Suppress("DEPRECATION")
            vibrator?.vibrate(milliseconds)
        }
    }
}
