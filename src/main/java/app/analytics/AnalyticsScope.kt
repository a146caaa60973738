package app.analytics

import app.log.LogBuffer
import kotlinx.coroutines.CoroutineScope

class AnalyticsScope(
    scope: CoroutineScope
) {

    /**
     * Built eagerly when this class is constructed, bound to the given scope.
     */
    val scopedAnalytics = LogBuffer(
        scope
    )
}
