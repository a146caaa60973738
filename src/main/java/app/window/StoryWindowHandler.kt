/*
 * Shows one story window whose RecyclerView lists the story items, with an ad slot unless ads were
 * purchased. buildViews inflates the layout and wires the adapter with ApplyLayoutAction,
 * ReleaseAction and the shared TickerStateFlow, then starts that flow. bindView loads the ad and
 * reveals the view, while onViewBound applies the match layout params and submits the list.
 * scheduleDismiss always passes 0, so the window stays until release is called. A second
 * main-looper handler runs the delayed DismissRunnable and is cleared on release.
 */
package app.window

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.annotation.MainThread
import androidx.recyclerview.widget.RecyclerView
import app.animation.hideReveal
import app.animation.toggleReveal
import preferences.AnalyticsPreferences
import app.preferences.AppPreferences
import preferences.PurchaseRepository
import app.prefs.ThemePreferences
import app.story.StoryAndLayoutParamsUIEntity
import app.story.StoryPassAllPredicate
import app.story.StoryUIEntity
import app.story2.RewardsAdapter
import app.story2.RewardsItemAnimator
import app.splitinstall.DialogFactory
import com.lornetec.ad.view.widget.ItemAdLayout
import com.lornetec.pocketquest.R
import app.ticker.TickerStateFlow
import kotlinx.coroutines.CoroutineScope
import android.os.Handler
import android.os.Looper
import timber.log.Timber
import com.bumptech.glide.Glide

class StoryWindowHandler(
    val context: Context,
    windowManager: WindowManager,
    val coroutineScope: CoroutineScope,
    val appPreferences: AppPreferences,
    val purchaseRepository: PurchaseRepository,
    val themePreferences: ThemePreferences,
    val analyticsPreferences: AnalyticsPreferences,
) : BaseViewWindowHandler<StoryAndLayoutParamsUIEntity>(windowManager) {
    /**
     * Shared by every adapter built here; start is called on each buildViews call with the same
     * coroutineScope.
     */
    val analyticsTracker = TickerStateFlow()
    /**
     * Kept apart from the base handler, so the base scheduleDismiss emptying that queue does not
     * cancel DismissRunnable posts.
     */
    val handler2 = Handler(Looper.getMainLooper())

    @MainThread
    override fun buildViews(data: StoryAndLayoutParamsUIEntity): List<View> {
        val context1 = DialogFactory.themedContext(context, themePreferences)
        // A purchased ads option selects the layout without the ad slot.
        val layoutId = if (purchaseRepository.isAdsPurchased()) {
            R.layout.window_story
        } else {
            R.layout.window_story_ad
        }
        val view =
            (context1.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(layoutId, null)
        view.layoutParams = data.wrapLayoutParams
        // The divider is optional; when present its height is taken from data.dividerHeightView.
        view.findViewById<View?>(R.id.dividerView)?.let { divider ->
            val layoutParams = divider.layoutParams
            layoutParams.height = data.dividerHeightView
            divider.layoutParams = layoutParams
        }
        view.findViewById<RecyclerView>(R.id.list).let { recyclerView ->
            recyclerView.itemAnimator = RewardsItemAnimator()
            recyclerView.adapter = RewardsAdapter(
                Glide.with(context1),
                ApplyLayoutAction(data, this, view),
                analyticsTracker,
                coroutineScope,
                ReleaseAction(this)
            )
        }
        analyticsTracker.start(coroutineScope)
        return listOf(view)
    }

    @MainThread
    override fun bindView(view: View, data: StoryAndLayoutParamsUIEntity) {
        val adLayout = view.findViewById<ItemAdLayout?>(R.id.itemAdLayout)
        adLayout?.loadAd(
            themePreferences,
            analyticsPreferences,
            R.string.ad_story_scan_default,
            R.string.ad_story_scan_native,
            R.drawable.shape_window_top,
            appPreferences.getRealDensity(),
            appPreferences.getRealWidth(context.resources),
            isRecreate = false,
            isNative = true,
            onPurchaseClick = PurchaseRedirectAction(this)
        )
        // onPause is posted after loadAd, so it runs on the view's queue once the current work
        // finishes.
        adLayout?.post { adLayout.onPause() }
        view.toggleReveal(1000L)
    }

    @MainThread
    override fun onViewBound(view: View, data: StoryAndLayoutParamsUIEntity) {
        applyLayout(view, data)
    }

    @MainThread
    override fun hideViews(viewList: MutableList<View>) {
        val view = viewList.lastOrNull()
        if (view != null) {
            // Cleanup runs after the 800 ms hide animation. runCatching keeps a failing
            // requestManager.onDestroy from skipping the rest, and finally runs the base removal
            // even if cleanup throws.
            view.hideReveal(800L) {
                try {
                    val recyclerView = view.findViewById<RecyclerView?>(R.id.list)
                    val adLayout = view.findViewById<ItemAdLayout?>(R.id.itemAdLayout)
                    adLayout?.destroy()
                    (recyclerView?.adapter as RewardsAdapter?)?.let {
                        runCatching {
                            it.requestManager.onDestroy()
                        }
                    }
                    recyclerView?.itemAnimator = null
                } catch (e: Exception) {
                    Timber.e(e)
                } finally {
                    super.hideViews(viewList)
                }
            }
        }
    }

    @MainThread
    override fun scheduleDismiss(data: StoryAndLayoutParamsUIEntity, timeoutMillis: Long) {
        // A zero timeout means the base never posts an automatic release.
        super.scheduleDismiss(data, 0L)
    }

    @MainThread
    fun applyLayout(view: View, data: StoryAndLayoutParamsUIEntity) {
        val recyclerView = view.findViewById<RecyclerView?>(R.id.list)
        (recyclerView?.tag as Runnable?)?.let {
            handler2.removeCallbacks(it)
        }
        // Any failure of updateViewLayout is ignored, and the runnable and list update still go
        // ahead.
        runCatching {
            windowManager.updateViewLayout(
                view,
                data.matchLayoutParams
            )
        }
        val dismissRunnable = DismissRunnable(this, view, data)
        recyclerView?.tag = dismissRunnable
        handler2.postDelayed(
            dismissRunnable,
            800L
        )
        // StoryPassAllPredicate keeps every story, so the adapter gets the whole filtered list.
        val uiEntityList =
            StoryUIEntity.filter.filter(data.storyOriginList, StoryPassAllPredicate)
        (recyclerView?.adapter as RewardsAdapter?)?.submitList(uiEntityList)
    }

    @MainThread
    override fun release() {
        // Clears the base handler and removes the views, then also drops any pending
        // DismissRunnable.
        super.release()
        handler2.removeCallbacksAndMessages(null)
    }
}
