package app.analytics

import app.log.Logger

@Suppress("unused")
class AnalyticsCache internal constructor(
    private val logAnalytics: Logger
) {
    /**
     * Lazy, so nothing is obtained unless this property is read.
     */
    private val analytics by lazy { re.a_2.a() }
}
