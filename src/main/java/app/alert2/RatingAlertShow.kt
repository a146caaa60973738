package app.alert2

import android.app.Activity
import android.content.Context

/** Evaluates the rating prompt for the activity [context] with the alert's own dependencies. */
suspend fun RatingAlertShowCoroutine(storyState: AlertDependencies, context: Context) =
    RatingAlertShowCoroutine(dependencies = storyState, activity = context as Activity).show()
