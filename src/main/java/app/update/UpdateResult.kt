/*
 * Pairs an available in-app update from the Play Core ktx API with the action that launches it; by
 * default that is the flexible flow under request code 1.
 */
package app.update

import android.app.Activity
import com.google.android.play.core.ktx.AppUpdateResult

/**
 * An update the store reports as available, held with the action that starts it from an activity.
 */
object UpdateResult {
    /** Request code of the update flow's result. */
    const val UPDATE_REQUEST_CODE = 1

    /**
     * Declared as a fun interface so callers can give another flow as a lambda. The Any return
     * lets the action yield whatever its start call returns.
     */
    fun interface Action {
        fun perform(payload: AppUpdateResult.Available, activity: Activity): Any
    }

    /** The flexible flow: the download runs in the background and a Downloaded result completes it. */
    class ActionHolder(
        @JvmField val payload: AppUpdateResult.Available,
        @JvmField val action: Action = Action { update, activity -> update.startFlexibleUpdate(activity, UPDATE_REQUEST_CODE) },
    )
}
