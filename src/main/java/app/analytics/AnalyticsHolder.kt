package app.analytics

import app.log.Logger

internal class AnalyticsHolder(
    private val logAnalytics: Logger
) {
    /**
     * Resolved on first access; every later read shares that one instance.
     */
    val analytics by lazy { re.a_2.a() }
}
