package app.analytics

import app.log.LogBuffer
import kotlinx.coroutines.CoroutineScope

internal class AnalyticsScope internal constructor(
    scope: CoroutineScope
) {

    /**
     * Built eagerly when this class is constructed, bound to the given scope.
     */
    val scopedAnalytics = LogBuffer(
        scope
    )
}
