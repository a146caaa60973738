package preferences

/**
 * The user's consent switches for analytics, performance and crash reports.
 * ConsentPreferences implements it.
 */
interface AnalyticsPreferences {
    val isAnalyticsEnabled: Boolean
    val isPerformanceEnabled: Boolean
    val isCrashlyticsEnabled: Boolean
    fun enableCrashlytics()
}
