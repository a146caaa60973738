/*
 * Requests review info from the ReviewManager and then launches the in-app review flow for the
 * given activity.
 */
package app.alert2

import android.app.Activity
import com.google.android.play.core.ktx.launchReview
import com.google.android.play.core.ktx.requestReview
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import timber.log.Timber

/**
 * レビュー情報を取得してアプリ内レビューを起動するクラス。
 */
class ReviewFlowCoroutine(
    private val reviewManager: ReviewManager,
    private val activity: Activity
) {
    /**
     * レビュー情報を要求してレビューフローを起動し、失敗した場合はログに記録する。
     */
    suspend fun run() {
        // A failure in either step is logged with Timber and not rethrown, so callers see no
        // error.
        runCatching {
            val reviewInfo: ReviewInfo = reviewManager.requestReview()
            reviewManager.launchReview(activity, reviewInfo)
        }.onFailure { Timber.e(it) }
    }
}
