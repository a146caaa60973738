package app.analytics

import app.log.LogBuffer
import coroutines.f0_2

internal class AnalyticsScope internal constructor(
    scope: f0_2
) {

    /**
     * Built eagerly when this class is constructed, bound to the given scope.
     */
    val scopedAnalytics = LogBuffer(
        scope
    )
}
