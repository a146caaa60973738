/*
 * Decides whether to ask for an in-app review and, after a pause, passes control to
 * ReviewFlowCoroutine on the main dispatcher.
 */
package app.alert2

import android.app.Activity
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 条件を評価し、アプリ内レビューダイアログの表示を制御するクラス。
 */
class RatingAlertShowCoroutine(
    private val dependencies: AlertDependencies,
    private val activity: Activity
) {
    /**
     * レビュー表示条件を評価し、条件を満たす場合にレビュー依頼処理へ進む。
     */
    suspend fun show() {
        // A retention of 3 days or fewer stops here, while 4 days goes on.
        if (dependencies.appPreferences.getRetentionDays() <= 3L) return

        // If creating the ReviewManager throws, getOrNull gives null and show returns without a
        // review.
        val pendingManager: ReviewManager = runCatching {
            val applicationContext = activity.applicationContext
            ReviewManagerFactory.create(applicationContext.applicationContext ?: applicationContext)
        }.getOrNull() ?: return

        // The five-second wait suspends the caller, and cancelling during it skips the review.
        delay(5_000L)
        withContext(Dispatchers.Main) {
            ReviewFlowCoroutine(pendingManager, activity).run()
        }
    }
}
