/*
 * Groups an Android Context, three preferences objects, the purchase repository and a
 * TimedAdPresenter into one object whose read-only properties are fixed at construction.
 */
package app.di2

import android.content.Context
import app.ui.ad.TimedAdPresenter
import preferences.AnalyticsPreferences
import app.preferences.AppPreferences
import preferences.PurchaseRepository
import app.prefs.ThemePreferences

class AppDependencies(
    val context: Context,
    val appPreferences: AppPreferences,
    val themePreferences: ThemePreferences,
    val analyticsPreferences: AnalyticsPreferences,
    val purchaseRepository: PurchaseRepository,
    val windowHandler: TimedAdPresenter
)
