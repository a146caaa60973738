/*
 * Acts as a draggable scan button whose clicks are driven by a replaceable ClickState; it
 * implements ClickState itself by forwarding back, reset and next to the current state, storing
 * the result and calling activate to rewire its listeners on the UI thread. The state first exists
 * once mediaManagerIntent is assigned. While attached, the view observes the ad presenter's show
 * signal and the merged visibility of the release repositories, and a true merged value releases
 * the state; detaching removes both observers. Touches and configuration changes go to
 * flyingTouchDelegate.
 */
package fly

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import app.drawer.DrawerPresenter
import app.floating.FloatingButtonTouchListener
import app.screenshot.listeners.DelegateCallback
import app.ui.ad.TimedAdPresenter
import app.state.ClickState
import app.state.HolderBinding
import com.lornetec.pocketquest.view.widget.fly.FlyingLayout
import com.lornetec.pocketquest.view.widget.image.ScanImageView
import kotlin.properties.Delegates
import app.settings.AdViewListener
import app.preferences.AppPreferences
import app.release.ReleaseHandle
import app.release.ReleaseObserver
import app.release.ReleaseRepository
import app.release.release
import app.scan.ScanClickState
import app.scan.ScanCompleteClickState
import org.koin.core.scope.Scope
import timber.log.Timber

@SuppressLint("ViewConstructor")
class FlyingScanView @JvmOverloads constructor(
    context: Context,
    appPreferences: AppPreferences,
    val scope: Scope,
    val drawerPresenter: DrawerPresenter,
    val releaseRepositoryList: List<ReleaseRepository>,
    private val releaseCallback: AdViewListener?,
    private val adViewWindowHandler: TimedAdPresenter,
) : ScanImageView(context, attrs = null),
    ClickState {
    private var releaseHandle: ReleaseHandle? = null

    /**
     * Until mediaManagerIntent is set, back, reset, next and windowExitVisible throw;
     * isClickStateInitialized lets callers check first.
     */
    lateinit var clickState: ClickState
        private set

    /**
     * Runs on every assignment whose previous value was null, even null over null, so each such
     * assignment starts a fresh ScanClickState; replacing one intent with another keeps the
     * current state.
     */
    var mediaManagerIntent: Intent? by Delegates.observable<Intent?>(null) { _, before, _ ->
        if (before == null) clickState = ScanClickState(this)
    }


    override fun back(): ClickState {
        clickState = clickState.back()
        activate()
        return clickState
    }

    override fun reset(): ClickState {
        clickState = clickState.reset()
        activate()
        return clickState
    }

    val windowListener = DelegateCallback(this, 1)
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        adViewWindowHandler.showSignal.observeForever(windowListener)
        val list = releaseRepositoryList
        // Ignores false and any value that arrives before the state exists.
        val onRelease = { released: Boolean ->
            if (this::clickState.isInitialized && released) {
                clickState.release()
            }
        }

        val sourceLiveData = MediatorLiveData<Boolean>()
        for (repo in list) {
            val observer = ReleaseObserver(sourceLiveData, list)
            sourceLiveData.addSource(repo.isVisible, observer)
        }
        // Only changes of the merged value reach onRelease, so repeated true values release once.
        val combined = sourceLiveData.distinctUntilChanged()
        val observer = Observer<Boolean>(onRelease)
        combined.observeForever(observer)
        // observeForever is not tied to a lifecycle, so the handle keeps the live data and
        // observer together for dispose on detach.
        releaseHandle = ReleaseHandle(combined, observer)

    }

    /**
     * Declared before init, which installs it as the touch listener.
     */
    val flyingTouchDelegate = FloatingButtonTouchListener(this, appPreferences)

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        flyingTouchDelegate.updateLayout(newConfig)
    }

    init {
        setOnTouchListener(flyingTouchDelegate)
    }

        override fun onDetachedFromWindow() {
            super.onDetachedFromWindow()
            adViewWindowHandler.showSignal.removeObserver(windowListener)
            // Dispose removes the forever observer added on attach; a new one is made on the next
            // attach.
            releaseHandle?.dispose()
            releaseCallback?.setBattleModeActive(false)
        }

    override fun performLongClick(): Boolean {
        val touchDelegate = flyingTouchDelegate
        Timber.d("longClick")
        var longClick = false
        // A long click only counts while the button is not being dragged
        if (!touchDelegate.isMoving) {
            touchDelegate.appPreferences.setMotionEventMove(false)
            longClick = super.performLongClick()
            // Stored so the touch delegate can tell a handled long click from an unhandled one.
            touchDelegate.longClickPerformed = longClick
        }
        return longClick
    }

    override fun release() {
        drawerPresenter.currentJob?.cancel()
        releaseRepositoryList.release()
    }

    /**
     * Stops a running scan: the drawer's job is cancelled and the state is shown again (reset would
     * step it on).
     */
    fun stop() {
        drawerPresenter.currentJob?.cancel()
        activate()
    }

    val isClickStateInitialized: Boolean get() = this::clickState.isInitialized

    /** Shows the current state on the button: its icon, click and long click; each step calls it again. */
    fun activate() {
        // Posted, since a step may come from the scan's background job (ViewResetAction).
        post {
            (clickState as? HolderBinding)?.let {
                setOnClickListener(it.clickListener)
                setOnLongClickListener(it.longClickListener)
                it.applyHolderStyle(0, false)
            }
        }
    }

    override fun next(): ClickState {
        val source = clickState.next()
        clickState = source
        activate()
        return source
    }

    /**
     * Throws if the view is detached or its parent is not a FlyingLayout.
     */
    val flyingView get() = parent as FlyingLayout

    val windowExitVisible get() = clickState is ScanCompleteClickState || clickState is ScanClickState
}
