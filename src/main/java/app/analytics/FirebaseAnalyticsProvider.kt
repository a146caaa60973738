package app.analytics

import app.log.Logger

internal class FirebaseAnalyticsProvider(
    private val logAnalytics: Logger
) {
    /**
     * Created on first read rather than at construction; later reads return the same instance.
     */
    val analytics by lazy { re.a_2.a() }
}
