package fly

import app.splitinstall.DialogFactory
import app.ui.ad.TimedAdPresenter
import com.lornetec.ad.view.widget.ItemAdLayout
import com.lornetec.pocketquest.R
import com.lornetec.pocketquest.view.widget.fly.FlyingLayout
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class NextStateAdPlayScan(
    private val flyingLayout: FlyingLayout,
) : (CoroutineScope, Continuation<in Unit>) -> Any? {

    /** The completion handed in by Java callers is unused; the launch supplies its own. */
    constructor(flyingLayout: FlyingLayout, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(flyingLayout)

    /** Runs [invoke] as the body of the coroutine that a launch starts with this block. */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? =
        suspend { invoke() }.startCoroutineUninterceptedOrReturn(continuation)

    suspend operator fun invoke() {
        val args = flyingLayout.holderSource.value
        val config = args.purchaseRepository
        // Only an explicit false skips the ad. A null visibility still lets it through.
        if (config.isAdFree() || args.windowHandler.visibility.value == false) return
        val itemAdView = ItemAdLayout(
            DialogFactory.themedContext(args.context, args.themePreferences)
        )

        // The presenter is stored in the view's tag rather than in a field of this class.
        itemAdView.tag = TimedAdPresenter.create(
            args.context,
            args.windowHandler,
            args.appPreferences,
            args.themePreferences,
            args.analyticsPreferences,
            width = R.string.ad_play_scan_default ,
            height = R.string.ad_play_scan_native
        )
        args.windowHandler.test(itemAdView)
    }



}
