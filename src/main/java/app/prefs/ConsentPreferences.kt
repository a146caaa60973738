/*
 * Reads the user's consent switches from the app's default shared preferences, with each key name
 * taken from app resources. Until the user stores a value, all three switches fall back to the
 * same resource boolean. enableCrashlytics forces the third switch on.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import com.lornetec.pocketquest.R
import preferences.AnalyticsPreferences

class ConsentPreferences(
    context: Context
) : AnalyticsPreferences {

    private val preferences: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(context)
    }

    private val analyticsKey: String by lazy {
        context.getString(R.string.preference_analytics_switch_key)
    }

    private val performanceKey: String by lazy {
        context.getString(R.string.preference_performance_switch_key)
    }

    private val crashlyticsKey: String by lazy {
        context.getString(R.string.preference_crashlytics_switch_key)
    }

    /**
     * Read once from resources. Every switch the user never set reports this value, so changing
     * the resource flips all of them at once.
     */
    private val privacyPolicyDefault: Boolean by lazy {
        context.resources.getBoolean(R.bool.preference_privacy_policy_switch)
    }

    val isPrivacyPolicyDefault: Boolean
        get() = privacyPolicyDefault

    override val isAnalyticsEnabled: Boolean
        get() = preferences.getBoolean(analyticsKey, isPrivacyPolicyDefault)

    override val isPerformanceEnabled: Boolean
        get() = preferences.getBoolean(performanceKey, isPrivacyPolicyDefault)

    override val isCrashlyticsEnabled: Boolean
        get() = preferences.getBoolean(crashlyticsKey, isPrivacyPolicyDefault)

    override fun enableCrashlytics() {
        preferences.edit(commit = true) { putBoolean(crashlyticsKey, true) }
    }

}
