/*
 * Builds a story screen with a view pager and tabs, and picks its layout from the ad-free
 * preference. Without ads it inflates the plain story layout. Otherwise it inflates the ad layout,
 * finds the story views inside it, and exposes the ad container through adBinding. onCreate starts
 * the rating alert, loads the ad and wires the pager to the tabs. The options menu mirrors and
 * toggles the paid-filter preference.
 */
package com.lornetec.pocketquest.view.activity

import app.adapter2.TabPagerAdapter
import app.alert2.AlertDependencies
import app.alert2.RatingAlertShowCoroutine
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import app.args.NavigatePurchaseAction
import args.PostNavigateAction
import args.TabTitleStrategy
import app.base.BaseActivity
import app.ui.binding.IncludeActivityStoryBinding
import app.ui.binding.StoryAdBinding
import app.ui.binding.StoryBinding
import com.lornetec.pocketquest.R
import com.google.android.material.tabs.TabLayoutMediator
import app.animation.launchDefault
import di.serviceBinderQualifier
import app.screenshot.listeners.LifecycleFlyingBinder
import presentation.story.PreferencesHolderViewModel

class StoryActivity : BaseActivity<StoryBinding, PreferencesHolderViewModel>(
    R.navigation.story_graph,
    startDestinationId = R.id.storyActivity
) {

    companion object {
        const val INITIAL_TAB = 0
    }

    /**
     * Both branches yield a StoryBinding, so callers need not know which layout was inflated. In
     * the ad case it is bound to the ad layout's root, which must therefore contain the story
     * views.
     */
    override val binding: StoryBinding by lazy {
        when {
            // no advert
            viewModel.adPreferences.isAdFree() -> StoryBinding.inflate(layoutInflater)
            // show advert
            else -> {
                val root = StoryAdBinding.inflate(layoutInflater).root
                StoryBinding.bind(root)
            }
        }
    }

    /**
     * Re-binds the same root that binding holds, so binding must already exist. Null when ad-free,
     * so each ad call below uses ?. and is skipped.
     */
    val adBinding: StoryAdBinding? by lazy {
        when {
            // no advert
            viewModel.adPreferences.isAdFree() -> null
            // show advert
            else -> StoryAdBinding.bind(binding.root)
        }
    }
    /**
     * The tab views are looked up in the same root, whichever layout was inflated.
     */
    private val tabsBinding by lazy { IncludeActivityStoryBinding.bind(binding.root) }

    /**
     * Lazy injection: nothing is resolved until value is first read in onCreate.
     */
    private val storyState = scope.inject<AlertDependencies>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LifecycleFlyingBinder(
            this,
            scope.get(qualifier = serviceBinderQualifier)
        )
        // The coroutine runs in the alert's own scope, not in the activity's lifecycle scope.
        storyState.value.let { alert ->
            alert.scope.launchDefault {
                RatingAlertShowCoroutine(
                    storyState = alert,
                    context = this@StoryActivity,
                )
            }
        }
        // The arguments after the first two are positional, so their order must match loadAd's
        // parameter list.
        adBinding?.itemAdLayout?.loadAd(
            themePreferences = viewModel.themePreferences,
            analyticsPreferences = viewModel.analyticsPreferences,
            R.string.ad_story_ui_default,
            R.string.ad_story_ui_native,
            R.drawable.ripple_item_single,
            viewModel.appPreferences.getRealDensity(),
            viewModel.appPreferences.getRealWidth(resources),
            false,
            true,
            onPurchaseClick = NavigatePurchaseAction(this@StoryActivity),
        )

        // post queues the action on the ad view's message queue, so it runs after onCreate
        // returns, not inside it.
        adBinding?.itemAdLayout?.post(PostNavigateAction(this))

        // Keeps one page on each side of the current tab alive.
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.adapter = TabPagerAdapter(supportFragmentManager, lifecycle)
        // The adapter must be set before attach(), which throws if the pager has no adapter.
        TabLayoutMediator(
            tabsBinding.tabLayout,
            binding.viewPager,
            TabTitleStrategy
        ).attach()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Runs each time the menu is created, so the checkmark is re-read from the stored
        // preference.
        menuInflater.inflate(R.menu.story, menu)
        // Action item
        menu.findItem(R.id.paid_menu).apply {
            isChecked = viewModel.storyPreferences.isStoryPaidFilterEnabled()
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.paid_menu -> {
                // Checkable items are not toggled automatically, so the state is flipped here and
                // then saved; for example, unchecked becomes checked and the paid filter is
                // enabled.
                val checked = !item.isChecked
                item.isChecked = checked
                viewModel.storyPreferences.setStoryPaidFilterEnabled(checked)
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroy() {
        // Releases the ad view before the base class tears the activity down.
        adBinding?.itemAdLayout?.destroy()
        super.onDestroy()
    }
}
