/*
 * Gathers the app, theme, analytics and story preference stores in one view model. It sits on top
 * of the purchase view model, which is built from the purchase repository.
 */
package presentation.story

import app.purchase2.PurchaseViewModel
import preferences.AnalyticsPreferences
import app.preferences.AppPreferences
import preferences.PurchaseRepository
import preferences.SyncStore
import app.prefs.ThemePreferences

class PreferencesHolderViewModel(
    purchasePreferencesRepository: PurchaseRepository,
    val appPreferences: AppPreferences,
    val themePreferences: ThemePreferences,
    val analyticsPreferences: AnalyticsPreferences,
    val storyPreferences: SyncStore
) : PurchaseViewModel(purchasePreferencesRepository) {

    /** The purchase repository, which the story screen asks whether ads are off. */
    val adPreferences: PurchaseRepository
        get() = purchasePreferencesRepository
}
