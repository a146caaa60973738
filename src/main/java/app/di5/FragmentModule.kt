/*
 * Builds a Koin module that opens a separate scope for each listed fragment class, so a fragment
 * resolving through its scope finds these definitions before Koin searches linked and root scopes.
 * Every scope gets addCommonDefinitions; most also get addSharedDefinitions, always called after
 * it, and some add one view model factory. The factories read bindings under localDataQualifier
 * and backgroundQualifier, so those bindings must be loaded into the same Koin application before
 * any of these view models is requested.
 */
package app.di5

import app.common.addCommonDefinitions
import app.common.addSharedDefinitions
import app.di5.DispatcherQualifiers.backgroundQualifier
import app.di5.Qualifiers.localDataQualifier
import app.ui.products.ProductGridFragment
import app.ui.products.ProductListFragment
import app.overlay.DailyViewModel
import app.overlay.RocketViewModel
import app.purchase.PurchaseButtonIconDarkFragment
import app.purchase.PurchaseButtonIconLightFragment
import app.purchase3.PurchaseButtonFormViewModel
import app.purchase3.PurchaseButtonIconViewModel
import dex.viewmodel.DexViewModel
import dex.viewmodel.GuideMainViewModel
import app.settings.SettingsPreferencesViewModel
import app.settings.ReportViewModel
import app.settings.SettingsRocketViewModel
import app.settings.ThemeChangeViewModel
import app.settings.SettingsQuestViewModel
import com.lornetec.pocketquest.view.fragment.dex.DexFragment
import com.lornetec.pocketquest.view.fragment.guide.GuideBattleModeFragment
import com.lornetec.pocketquest.view.fragment.guide.GuideHideButtonFragment
import com.lornetec.pocketquest.view.fragment.guide.GuideKeyboardFragment
import com.lornetec.pocketquest.view.fragment.guide.GuideMainFragment
import com.lornetec.pocketquest.view.fragment.guide.GuideQuestsFragment
import com.lornetec.pocketquest.view.fragment.guide.GuideRocketFragment
import com.lornetec.pocketquest.view.fragment.purchase.PurchaseButtonFormFragment
import com.lornetec.pocketquest.view.fragment.purchase.PurchaseMainFragment
import com.lornetec.pocketquest.view.fragment.purchase.icon.PurchaseButtonIconFragment
import com.lornetec.pocketquest.view.fragment.settings.PrivacyPolicyFragment
import com.lornetec.pocketquest.view.fragment.settings.SettingsKeyboardFragment
import com.lornetec.pocketquest.view.fragment.settings.SettingsMainFragment
import com.lornetec.pocketquest.view.fragment.settings.SettingsOtherFragment
import com.lornetec.pocketquest.view.fragment.settings.SettingsQuestFragment
import com.lornetec.pocketquest.view.fragment.settings.SettingsRocketFragment
import com.lornetec.pocketquest.view.fragment.settings.SettingsThemeFragment
import com.lornetec.pocketquest.view.fragment.settings.SettingsTranslateFragment
import org.koin.core.module.dsl.factoryOf
import presentation.story.StoryLimitedViewModel
import presentation.story.StoryUnavailableViewModel
import presentation.story.StoryUnlimitedViewModel
import ui.story.DetailStoryFragment
import ui.story.EmptyStoryFragment
import ui.story.SimpleStoryFragment
import org.koin.dsl.module

// Per-fragment scopes
val fragmentModule = module {
    scope<ProductGridFragment> {
        addCommonDefinitions()
        addSharedDefinitions()
        // factory builds a new view model on every request and fills constructor arguments from
        // Koin, resolving through this scope first; the stores and repositories are bound under
        // localDataQualifier. Nothing is cached per scope.
        factory { RocketViewModel(get(localDataQualifier), get(localDataQualifier), get(localDataQualifier), get(backgroundQualifier), get()) }
    }
    scope<ProductListFragment> {
        addCommonDefinitions()
        addSharedDefinitions()
        // DailyViewModel takes nine arguments: the first and last unqualified, the seven between
        // under localDataQualifier. Each get() takes its type from the constructor parameter at
        // that position, so the qualifier order here must follow the constructor's parameter
        // order.
        factory { DailyViewModel(get(), get(localDataQualifier), get(localDataQualifier), get(localDataQualifier), get(localDataQualifier), get(localDataQualifier), get(localDataQualifier), get(localDataQualifier), get()) }
    }
    scope<DexFragment> {
        addCommonDefinitions()
        addSharedDefinitions()
        // DexViewModel needs a single binding, taken under localDataQualifier.
        factory { DexViewModel(get(localDataQualifier)) }
    }
    // The story tabs: ending, ended and endless stories.
    scope<DetailStoryFragment> {
        addCommonDefinitions()
        addSharedDefinitions()
        // The three story view models share one argument shape: unqualified, local, unqualified,
        // local.
        factory { StoryLimitedViewModel(get(), get(localDataQualifier), get(), get(localDataQualifier)) }
    }
    scope<EmptyStoryFragment> {
        addCommonDefinitions()
        addSharedDefinitions()
        factory { StoryUnavailableViewModel(get(), get(localDataQualifier), get(), get(localDataQualifier)) }
    }
    scope<SimpleStoryFragment> {
        addCommonDefinitions()
        addSharedDefinitions()
        factory { StoryUnlimitedViewModel(get(), get(localDataQualifier), get(), get(localDataQualifier)) }
    }
    // The privacy policy page gets only the common definitions and declares no view model.
    scope<PrivacyPolicyFragment> {
        addCommonDefinitions()
    }
    scope<SettingsMainFragment> {
        addCommonDefinitions()
        addSharedDefinitions()
        // factoryOf passes an unqualified get() for every constructor parameter, so
        // ReportViewModel can receive nothing bound only under localDataQualifier.
        factoryOf(::ReportViewModel)
    }
    scope<SettingsThemeFragment> {
        addCommonDefinitions()
        addSharedDefinitions()
        factory { ThemeChangeViewModel(get(localDataQualifier), get()) }
    }
    scope<SettingsKeyboardFragment> {
        addCommonDefinitions()
        addSharedDefinitions()
        factory { SettingsPreferencesViewModel(get(), get(localDataQualifier)) }
    }
    scope<SettingsTranslateFragment> {
        addCommonDefinitions()
        addSharedDefinitions()
        // The translate and quest pages both build SettingsQuestViewModel, each from its own
        // factory, so every request yields a fresh instance.
        factoryOf(::SettingsQuestViewModel)
    }
    scope<SettingsQuestFragment> {
        addCommonDefinitions()
        addSharedDefinitions()
        factoryOf(::SettingsQuestViewModel)
    }
    scope<SettingsRocketFragment> {
        addCommonDefinitions()
        addSharedDefinitions()
        factoryOf(::SettingsRocketViewModel)
    }
    // This page gets both definition sets but declares no view model factory.
    scope<SettingsOtherFragment> {
        addCommonDefinitions()
        addSharedDefinitions()
    }
    // The purchase main page has only the common definitions.
    scope<PurchaseMainFragment> {
        addCommonDefinitions()
    }
    // This scope declares no view model; in this module PurchaseButtonIconViewModel is declared
    // only in the light and dark scopes below.
    scope<PurchaseButtonIconFragment> {
        addCommonDefinitions()
        addSharedDefinitions()
    }
    // The light and dark icon pages each declare their own factory, so the two fragments never
    // receive the same PurchaseButtonIconViewModel instance.
    scope<PurchaseButtonIconLightFragment> {
        addCommonDefinitions()
        addSharedDefinitions()
        // Two local-data arguments come first, followed by five unqualified ones; the dark scope
        // repeats the same argument list.
        factory { PurchaseButtonIconViewModel(get(localDataQualifier), get(localDataQualifier), get(), get(), get(), get(), get()) }
    }
    scope<PurchaseButtonIconDarkFragment> {
        addCommonDefinitions()
        addSharedDefinitions()
        factory { PurchaseButtonIconViewModel(get(localDataQualifier), get(localDataQualifier), get(), get(), get(), get(), get()) }
    }
    scope<PurchaseButtonFormFragment> {
        addCommonDefinitions()
        addSharedDefinitions()
        // The form view model takes one local-data binding.
        factory { PurchaseButtonFormViewModel(get(localDataQualifier)) }
    }
    scope<GuideMainFragment> {
        addCommonDefinitions()
        addSharedDefinitions()
        // GuideMainViewModel takes one local-data binding; the guide sub-pages below declare no
        // view model.
        factory { GuideMainViewModel(get(localDataQualifier)) }
    }
    // The quests page also has the shared definitions, for its Report row's AlertReportInteractor.
    scope<GuideQuestsFragment> {
        addCommonDefinitions()
        addSharedDefinitions()
    }
    // The other guide sub-pages carry only the common definitions. Resolving a shared definition
    // or a view model from them would fail.
    scope<GuideBattleModeFragment> {
        addCommonDefinitions()
    }
    scope<GuideRocketFragment> {
        addCommonDefinitions()
    }
    scope<GuideHideButtonFragment> {
        addCommonDefinitions()
    }
    scope<GuideKeyboardFragment> {
        addCommonDefinitions()
    }
}
