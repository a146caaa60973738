/*
 * Declares per-activity Koin scopes, so definitions inside a scope block resolve only from a scope
 * created for that activity type. Every activity gets the shared view model registrations, most
 * also get the consumer registrations, and a few add one extra view model built by a factory
 * object. The function is applied once to a fresh Module by activityModule.
 */
package app.di5

import app.di6.registerConsumers
import app.di6.ViewModelModule.registerViewModel
import app.overlay.CanDrawOverlaysViewModel
import app.purchase3.PurchaseViewModel
import app.viewmodel.ContextViewModelFactory
import app.viewmodel.MultiDependencyViewModelFactory
import app.viewmodel.RecognitionViewModelFactory
import app.viewmodel.SimpleViewModelFactory
import com.lornetec.ad.view.activity.all.AllVideoAdActivity
import com.lornetec.ad.view.activity.battle.BattleModeInterstitialAdActivity
import com.lornetec.ad.view.activity.battle.BattleModeVideoAdActivity
import com.lornetec.ad.view.activity.keyboard.KeyboardInterstitialAdActivity
import com.lornetec.ad.view.activity.keyboard.KeyboardVideoAdActivity
import com.lornetec.pocketquest.view.activity.DexActivity
import com.lornetec.pocketquest.view.activity.GuideActivity
import com.lornetec.pocketquest.view.activity.MainActivity
import com.lornetec.pocketquest.view.activity.PurchaseActivity
import com.lornetec.pocketquest.view.activity.SettingsActivity
import com.lornetec.pocketquest.view.activity.StoryActivity
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import presentation.story.PreferencesHolderViewModel
import app.purchase3.ViewerPurchaseViewModel

object ActivityModuleDefinition : (Module) -> Unit {
    override fun invoke(registry: Module) {
        // MainActivity is the only scope with two extra view models.
        registry.scope<MainActivity> {
            registerViewModel()
            registerConsumers()
            // The factory object is passed as the definition lambda Koin calls to build the view
            // model.
            viewModel<ViewerPurchaseViewModel>(definition = RecognitionViewModelFactory)
            viewModel<CanDrawOverlaysViewModel>(definition = ContextViewModelFactory)
        }

        // DexActivity, SettingsActivity and GuideActivity register view models only, without
        // consumers.
        registry.scope<DexActivity> {
            registerViewModel()
        }

        registry.scope<StoryActivity> {
            registerViewModel()
            registerConsumers()
            viewModel<PreferencesHolderViewModel>(definition = MultiDependencyViewModelFactory)
        }

        registry.scope<SettingsActivity> {
            registerViewModel()
        }

        // PurchaseViewModel uses the simple factory, unlike ViewerPurchaseViewModel in
        // MainActivity.
        registry.scope<PurchaseActivity> {
            registerViewModel()
            registerConsumers()
            viewModel<PurchaseViewModel>(definition = SimpleViewModelFactory)
        }

        registry.scope<GuideActivity> {
            registerViewModel()
        }

        // The five ad activities share the same two registrations and add no extra view model.
        registry.scope<AllVideoAdActivity> {
            registerViewModel()
            registerConsumers()
        }

        registry.scope<BattleModeVideoAdActivity> {
            registerViewModel()
            registerConsumers()
        }

        registry.scope<BattleModeInterstitialAdActivity> {
            registerViewModel()
            registerConsumers()
        }

        registry.scope<KeyboardVideoAdActivity> {
            registerViewModel()
            registerConsumers()
        }

        registry.scope<KeyboardInterstitialAdActivity> {
            registerViewModel()
            registerConsumers()
        }
    }
}
