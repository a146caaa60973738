package app.di5

import app.common.addCommonDefinitions
import app.common.addSharedDefinitions
import app.home.HomeFragment
import app.home.HomeListFragment
import app.homemodel.HomeListViewModel
import app.homemodel.HomeViewModel
import app.purchase.PurchaseDetailFragment
import app.purchase.PurchaseListFragment
import app.purchase3.PurchaseButtonFormViewModel
import app.purchasemodel.PurchaseViewModel
import dex.viewmodel.DexViewModel
import dex.viewmodel.GuideMainViewModel
import app.settingsmodel.SettingsKeyboardViewModel
import app.settingsmodel.SettingsMainViewModel
import app.settings.SettingsRocketViewModel
import app.settingsmodel.SettingsThemeViewModel
import app.settingsmodel.SettingsTranslateViewModel
import app.tools.ToolsDetailFragment
import app.tools.ToolsFragment
import app.tools.ToolsListFragment
import app.toolsmodel.ToolsDetailViewModel
import app.toolsmodel.ToolsListViewModel
import app.toolsmodel.ToolsViewModel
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
    scope<HomeFragment> {
        addCommonDefinitions()
        addSharedDefinitions()
        // factoryOf builds a new view model on every request and fills constructor arguments from
        // Koin, resolving through this scope first. Nothing is cached per scope.
        factoryOf(::HomeViewModel)
    }
    scope<HomeListFragment> {
        addCommonDefinitions()
        addSharedDefinitions()
        factoryOf(::HomeListViewModel)
    }
    scope<DexFragment> {
        addCommonDefinitions()
        addSharedDefinitions()
        factoryOf(::DexViewModel)
    }
    scope<ToolsFragment> {
        addCommonDefinitions()
        addSharedDefinitions()
        factoryOf(::ToolsViewModel)
    }
    scope<ToolsDetailFragment> {
        addCommonDefinitions()
        addSharedDefinitions()
        factoryOf(::ToolsDetailViewModel)
    }
    scope<ToolsListFragment> {
        addCommonDefinitions()
        addSharedDefinitions()
        factoryOf(::ToolsListViewModel)
    }
    // Only the common definitions, so anything from addSharedDefinitions can't be resolved from
    // this scope.
    scope<PrivacyPolicyFragment> {
        addCommonDefinitions()
    }
    scope<SettingsMainFragment> {
        addCommonDefinitions()
        addSharedDefinitions()
        factoryOf(::SettingsMainViewModel)
    }
    scope<SettingsThemeFragment> {
        addCommonDefinitions()
        addSharedDefinitions()
        factoryOf(::SettingsThemeViewModel)
    }
    scope<SettingsKeyboardFragment> {
        addCommonDefinitions()
        addSharedDefinitions()
        factoryOf(::SettingsKeyboardViewModel)
    }
    scope<SettingsTranslateFragment> {
        addCommonDefinitions()
        addSharedDefinitions()
        factoryOf(::SettingsTranslateViewModel)
    }
    scope<SettingsQuestFragment> {
        addCommonDefinitions()
        addSharedDefinitions()
        factoryOf(::SettingsTranslateViewModel)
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
    // The list and detail scopes each declare their own factory, so the two fragments never
    // receive the same PurchaseViewModel instance.
    scope<PurchaseListFragment> {
        addCommonDefinitions()
        addSharedDefinitions()
        factoryOf(::PurchaseViewModel)
    }
    scope<PurchaseDetailFragment> {
        addCommonDefinitions()
        addSharedDefinitions()
        factoryOf(::PurchaseViewModel)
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
}
