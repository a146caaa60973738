package app.di5

import app.common.addCommonDefinitions
import app.common.addSharedDefinitions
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
    // Each scope block ties its definitions to that fragment's Koin scope; they resolve there and
    // are released when the scope closes. Every scope adds the common definitions, and most also
    // add the shared ones.
    scope<ProductGridFragment> {
        addCommonDefinitions()
        addSharedDefinitions()
        // factoryOf builds a new view model on every request and fills constructor arguments from
        // Koin, resolving through this scope first. Nothing is cached per scope.
        factoryOf(::RocketViewModel)
    }
    scope<ProductListFragment> {
        addCommonDefinitions()
        addSharedDefinitions()
        factoryOf(::DailyViewModel)
    }
    scope<DexFragment> {
        addCommonDefinitions()
        addSharedDefinitions()
        factoryOf(::DexViewModel)
    }
    // The story tabs: ending, ended and endless stories.
    scope<DetailStoryFragment> {
        addCommonDefinitions()
        addSharedDefinitions()
        factoryOf(::StoryLimitedViewModel)
    }
    scope<EmptyStoryFragment> {
        addCommonDefinitions()
        addSharedDefinitions()
        factoryOf(::StoryUnavailableViewModel)
    }
    scope<SimpleStoryFragment> {
        addCommonDefinitions()
        addSharedDefinitions()
        factoryOf(::StoryUnlimitedViewModel)
    }
    // Only the common definitions, so anything from addSharedDefinitions can't be resolved from
    // this scope.
    scope<PrivacyPolicyFragment> {
        addCommonDefinitions()
    }
    scope<SettingsMainFragment> {
        addCommonDefinitions()
        addSharedDefinitions()
        factoryOf(::ReportViewModel)
    }
    scope<SettingsThemeFragment> {
        addCommonDefinitions()
        addSharedDefinitions()
        factoryOf(::ThemeChangeViewModel)
    }
    scope<SettingsKeyboardFragment> {
        addCommonDefinitions()
        addSharedDefinitions()
        factoryOf(::SettingsPreferencesViewModel)
    }
    scope<SettingsTranslateFragment> {
        addCommonDefinitions()
        addSharedDefinitions()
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
    // No view model is registered, so the fragment gets only the common and shared definitions.
    scope<SettingsOtherFragment> {
        addCommonDefinitions()
        addSharedDefinitions()
    }
    // Unlike the other purchase screens, this scope has no shared definitions and no view model.
    scope<PurchaseMainFragment> {
        addCommonDefinitions()
    }
    scope<PurchaseButtonIconFragment> {
        addCommonDefinitions()
        addSharedDefinitions()
    }
    // The light and dark icon pages each declare their own factory, so the two fragments never
    // receive the same PurchaseButtonIconViewModel instance.
    scope<PurchaseButtonIconLightFragment> {
        addCommonDefinitions()
        addSharedDefinitions()
        factoryOf(::PurchaseButtonIconViewModel)
    }
    scope<PurchaseButtonIconDarkFragment> {
        addCommonDefinitions()
        addSharedDefinitions()
        factoryOf(::PurchaseButtonIconViewModel)
    }
    scope<PurchaseButtonFormFragment> {
        addCommonDefinitions()
        addSharedDefinitions()
        factoryOf(::PurchaseButtonFormViewModel)
    }
    scope<GuideMainFragment> {
        addCommonDefinitions()
        addSharedDefinitions()
        factoryOf(::GuideMainViewModel)
    }
    // Guide sub-pages carry only the common definitions. Resolving a shared definition or a view
    // model from them would fail.
    scope<GuideQuestsFragment> {
        addCommonDefinitions()
    }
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
