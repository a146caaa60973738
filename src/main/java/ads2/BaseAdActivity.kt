/*
 * Base for activities that show a full-screen ad before leaving. onCreate first asks isAdAllowed.
 * Subclasses call super and then load an ad whose callbacks come back here through showError or
 * finish. Preferences are resolved lazily from the activity scope with the local-data qualifier.
 */
package ads2

import android.content.Intent
import android.os.Bundle
import android.widget.ProgressBar
import android.widget.Toast
import app.di5.Qualifiers
import app.scope2.ScopedActivity
import com.lornetec.pocketquest.R
import com.lornetec.pocketquest.view.activity.MainActivity
import com.google.android.gms.ads.AdError
import preferences.AnalyticsPreferences
import timber.log.Timber

abstract class BaseAdActivity : ScopedActivity() {
    // The scope and qualifier are captured now, the instance is resolved on first use
    val analyticsPreferences: Lazy<AnalyticsPreferences> = scope.let { activityScope ->
        val qualifier = Qualifiers.localDataQualifier
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            activityScope.get(AnalyticsPreferences::class, qualifier, null)
        }
    }

    /**
     * Nullable: only true sends the user to MainActivity, and false or null shows a spinner
     * instead.
     */
    abstract fun isAdAllowed(): Boolean?
    abstract val adUnitIdResId: Int

    /**
     * The ad did its part: its reward was earned, or it was paid for.
     */
    abstract fun showAd()

    /**
     * Back is swallowed while the ad runs, so the user only sees a waiting toast.
     */
    final override fun onBackPressed() {
        Toast.makeText(this, R.string.waiting, Toast.LENGTH_LONG).show()
    }

    /**
     * Clearing the task keeps the ad screen from staying under MainActivity.
     */
    open fun openMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    open fun showErrorToast(errorText: String?, errorCode: Int?) {
        // The text reads like the unknown-error string followed by " - 3 (msg (domain))" for code
        // 3, and the activity then finishes.
        Toast.makeText(
            this,
            getString(R.string.error_unknown) + " - $errorCode ($errorText)",
            Toast.LENGTH_LONG
        ).show()
        finish()
    }

    fun showError(adError: AdError) {
        val errorText = adError.message + " (" + adError.domain + ")"
        val errorCode = adError.code

        when (errorCode) {
            // Only these codes are logged, but every error still reaches showErrorToast.
            0, 1, 2, 3, 8 -> Timber.e("Load Video - $errorText ($errorCode)")
        }

        showErrorToast(errorText, errorCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isAdAllowed() == true) {
            openMainActivity()
        } else {
            setContentView(ProgressBar(this))
        }
    }
}
