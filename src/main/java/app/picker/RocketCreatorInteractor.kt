/*
 * Builds a floating overlay window that shows a reward grid for one or two monster entities, and
 * removes it again. apply releases any earlier window, inflates a new view into the layout field,
 * binds icons and rewards, copies text to the clipboard, then adds the view to the window manager
 * on the main thread. release hides and removes whatever view layout holds. Every assignment to
 * layout posts to isVisible, and the private grid getters read layout rather than a local, so they
 * find views only after apply has stored the new one.
 */
package app.picker

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.animation.launchDefault
import app.animation.hideReveal
import app.clipboard.ClipboardInteractor
import app.floating.DraggableTouchListener
import app.rocket.RocketUIEntity
import app.splitinstall.DialogFactory
import app.util3.CommonUtils
import com.bumptech.glide.Glide
import com.lornetec.pocketquest.R
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.EventLogger
import overlay.MessageOverlayController
import app.preferences.AppPreferences
import app.prefs.RocketPreferences
import app.prefs.ThemePreferences
import app.release.ReleaseRepository
import scanning.ScanSite
import timber.log.Timber
import tracing.TraceFactory
import app.ui.LayoutParamsFactory

class RocketCreatorInteractor internal constructor(
    val context: Context,
    resources: Resources,
    private val scope: CoroutineScope,
    private val windowManager: WindowManager,
    val clickAnalytics: EventLogger,
    val scopeWithLooper: CoroutineScope,
    private val themePreferences: ThemePreferences,
    val appPreferences: AppPreferences,
    val rocketPreferences: RocketPreferences,
    val rocketAdViewCreatorInteractor: RocketAdViewCreator,
    val successWithActionViewWindowHandler: MessageOverlayController,
    private val clipboardInteractor: ClipboardInteractor,
    private val performance: TraceFactory,
) : ReleaseRepository {

    /**
     * The callback runs only on assignment, so the initial null posts nothing; it posts true
     * exactly when layout becomes null. postValue lets apply and release set layout from any
     * thread, and LiveData delivers only the latest of several posts made before the main thread
     * handles them.
     */
    private var layout by Delegates.observable<View?>(null) { _, _, newValue ->
        visibleState.postValue(newValue == null)
    }
    private val visibleState = MutableLiveData(true)
    override val isVisible: LiveData<Boolean> = visibleState

    /**
     * Read once, on first use; the same pixel size serves as both width and height of the square
     * window.
     */
    private val layoutSize by lazy {
        resources.getDimensionPixelSize(R.dimen.gr_layout)
    }

    suspend fun apply(
        m: RocketUIEntity,
        w: RocketUIEntity,
        shouldAnimate: Boolean
    ) {
        // The trace spans the whole build, including adding the view, and is ended by the trace()
        // call at the end.
        val trace = performance.startTrace("Creator_Rocket")

        // Hides and removes any earlier window and clears layout before the new view is stored;
        // without it the old view would stay in the window manager with no reference left to
        // remove it.
        release()

        // Shadows the constructor context; its uiMode is passed on to icon binding so icons follow
        // the themed configuration.
        val context = DialogFactory.createThemedContext(context, themePreferences)
        val uiMode = context.resources.configuration.uiMode

        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Inflated with no parent, so no layout params come from a root; they are set explicitly
        // below.
        val li = layoutInflater.inflate(R.layout.window_rocket, null)

        // Must come before the getColumn… calls, which read this field, not li; otherwise they
        // would return empty lists.
        layout = li

        val type2ImageView = li.findViewById<ImageView>(R.id.type2ImageView)
        val type1ImageView = li.findViewById<ImageView>(R.id.type1ImageView)
        val closeImageView = li.findViewById<AppCompatImageView>(R.id.closeImageView)

        val resources = context.applicationContext.resources

        // Example: with a 1080 by 1920 display and layoutSize 300, sh = 540 - 150 = 390 and sv =
        // 960 - 300 = 660, centring the window horizontally with its top a full side above the
        // vertical middle.
        val sh = appPreferences.getDisplayWidth(resources) / 2 - layoutSize / 2
        val sv = appPreferences.getDisplayHeight(resources) / 2 - layoutSize
        val params = LayoutParamsFactory.create(sh, sv, layoutSize, layoutSize)
        li.layoutParams = params

        li.visibility = View.INVISIBLE

        // Falls back to an empty description when the type list is empty or its first item has no
        // entity.
        type2ImageView.contentDescription = m.monsterTypeList.firstOrNull()?.entity?.name ?: ""

        val glide = Glide.with(context)
        CommonUtils.bindMonsterIcons(
            Pair(type1ImageView, type2ImageView),
            context,
            glide,
            m.monsterTypeList,
            uiMode
        )

        // Closing goes through release, so the view is hidden, removed and layout cleared just as
        // on a new apply.
        closeImageView.setOnClickListener { release() }
        li.setOnTouchListener(
            DraggableTouchListener(
                context,
                appPreferences
            )
        )

        // If m has no rewards, w's grid is bound, which also happens when both are empty; if only
        // w has none, m's grid is bound. Otherwise the user switches between them with the male
        // and female buttons. The trailing lambda logs a ROCKET_MONSTER scan success with the
        // isTessRemoved flag.
        if (m.rewardLists.isEmpty()) {
            w.bindViews(
                scopeWithLooper,
                rocketPreferences,
                true,
                Glide.with(context),
                getColumnTextViews(),
                getColumn1ImageViews(),
                getColumn2ImageViews(),
                getColumn3ImageViews(),
                getMiddleRowImageViews(),
                getBottomRowImageViews(),
                successWithActionViewWindowHandler
            ) {
                ScanSite
                    .ROCKET_MONSTER
                    .logScanSuccess(
                        clickAnalytics,
                        appPreferences.isTessRemoved()
                    )
            }
        } else if (w.rewardLists.isEmpty()) {
            m.bindViews(
                scopeWithLooper,
                rocketPreferences,
                true,
                Glide.with(context),
                getColumnTextViews(),
                getColumn1ImageViews(),
                getColumn2ImageViews(),
                getColumn3ImageViews(),
                getMiddleRowImageViews(),
                getBottomRowImageViews(),
                successWithActionViewWindowHandler
            ) {
                ScanSite
                    .ROCKET_MONSTER
                    .logScanSuccess(
                        clickAnalytics,
                        appPreferences.isTessRemoved()
                    )
            }
        } else {
            // Both entities have rewards, so every column text and cell starts hidden and nothing
            // is bound here. Each button's listener holds its own entity plus the same shared view
            // lists, and it is the only thing that fills the grid.
            val maleImageView = li.findViewById<AppCompatImageView>(R.id.maleImageView)
            val femaleImageView = li.findViewById<AppCompatImageView>(R.id.femaleImageView)
            val columnTextViews = getColumnTextViews()
            val column1ImageViews = getColumn1ImageViews()
            val column2ImageViews = getColumn2ImageViews()
            val column3ImageViews = getColumn3ImageViews()
            val bottomRowImageViews = getBottomRowImageViews()
            val middleRowImageViews = getMiddleRowImageViews()
            columnTextViews.forEach { it.visibility = View.INVISIBLE }
            column1ImageViews.forEach { it.visibility = View.INVISIBLE }
            column2ImageViews.forEach { it.visibility = View.INVISIBLE }
            column3ImageViews.forEach { it.visibility = View.INVISIBLE }
            maleImageView.visibility = View.VISIBLE
            femaleImageView.visibility = View.VISIBLE
            // Rows beyond the larger reward row count of both monsters are not shown
            val max = maxOf(m.maxRow, w.maxRow)
            // The middle and bottom row lists hold the same views as the Row2 and Row3 entries of
            // the column lists, so GONE here also hides those column cells. Example: maxRow values
            // 1 and 2 give max 2, so only the bottom row is removed.
            if (max < 3) {
                bottomRowImageViews.forEach { it.visibility = View.GONE }
            }
            if (max < 2) {
                middleRowImageViews.forEach { it.visibility = View.GONE }
            }
            maleImageView.setOnClickListener(
                MaleClickListener(
                    maleImageView,
                    femaleImageView,
                    m,
                    this,
                    columnTextViews,
                    column1ImageViews,
                    column2ImageViews,
                    column3ImageViews,
                    middleRowImageViews,
                    bottomRowImageViews
                )
            )
            femaleImageView.setOnClickListener(
                FemaleClickListener(
                    maleImageView,
                    femaleImageView,
                    w,
                    this,
                    columnTextViews,
                    column1ImageViews,
                    column2ImageViews,
                    column3ImageViews,
                    middleRowImageViews,
                    bottomRowImageViews
                )
            )
        }

        // Always copies from m, even when only w's grid was bound; a non-null result is shown
        // through the message overlay.
        val copy = clipboardInteractor.copy(
            context,
            rocketPreferences,
            m.monsterTypeList,
            m.name,
            m.clipboard
        )
        if (copy != null) {
            successWithActionViewWindowHandler.test(copy)
        }


        // Adding the window runs on the main thread. layout is read again here because a release
        // in the meantime would have cleared it, and then nothing is added.
        withContext(Dispatchers.Main) {
            val layout = layout

            if (layout != null) {
                windowManager.addView(layout, layout.layoutParams)
                // post queues the runnable on the view's UI thread after it is attached, so it
                // runs once the window exists.
                layout.post(
                    DelayedAnimationRunnable(
                        layout,
                        shouldAnimate,
                        this@RocketCreatorInteractor
                    )
                )
            }
        }

        trace()

    }

    /**
     * The current view is captured before layout is cleared, because the coroutine runs later;
     * layout becomes null at once, so a following apply can store a new view while the old one is
     * still hiding. Removal waits for the end of the hide animation, and any exception from
     * removeView, such as for a view that is no longer attached, is logged rather than thrown.
     */
    override fun release() {
        val view = layout

        scope.launchDefault {
            if (view != null) {
                view.hideReveal(800,
                    onAnimationEnd = {
                        try {
                            windowManager.removeView(view)
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                    }
                )
            }
        }

        layout = null
    }

    /**
     * Each getter returns the views found in the current layout in row or column order, with nulls
     * dropped, so it yields an empty list when layout is null or the ids are absent.
     */
    private fun getColumn1ImageViews(): List<ImageView> {
        return arrayOf(
            layout?.findViewById<ImageView>(R.id.trColumn1Row1ImageView),
            layout?.findViewById<ImageView>(R.id.trColumn1Row2ImageView),
            layout?.findViewById<ImageView>(R.id.trColumn1Row3ImageView),
        ).filterNotNull()
    }

    private fun getColumn2ImageViews(): List<ImageView> {
        return arrayOf(
            layout?.findViewById<ImageView>(R.id.trColumn2Row1ImageView),
            layout?.findViewById<ImageView>(R.id.trColumn2Row2ImageView),
            layout?.findViewById<ImageView>(R.id.trColumn2Row3ImageView),
        ).filterNotNull()
    }

    private fun getColumn3ImageViews(): List<ImageView> {
        return arrayOf(
            layout?.findViewById<ImageView>(R.id.trColumn3Row1ImageView),
            layout?.findViewById<ImageView>(R.id.trColumn3Row2ImageView),
            layout?.findViewById<ImageView>(R.id.trColumn3Row3ImageView),
        ).filterNotNull()
    }

    /**
     * Row 2 of each column: these are the same view objects as those in the column lists.
     */
    private fun getMiddleRowImageViews(): List<ImageView> {
        return arrayOf(
            layout?.findViewById<ImageView>(R.id.trColumn1Row2ImageView),
            layout?.findViewById<ImageView>(R.id.trColumn2Row2ImageView),
            layout?.findViewById<ImageView>(R.id.trColumn3Row2ImageView),
        ).filterNotNull()
    }

    private fun getBottomRowImageViews(): List<ImageView> {
        return arrayOf(
            layout?.findViewById<ImageView>(R.id.trColumn1Row3ImageView),
            layout?.findViewById<ImageView>(R.id.trColumn2Row3ImageView),
            layout?.findViewById<ImageView>(R.id.trColumn3Row3ImageView),
        ).filterNotNull()
    }

    /**
     * One text view per column, looked up in the current layout like the image getters.
     */
    private fun getColumnTextViews(): List<TextView> {
        return arrayOf(
            layout?.findViewById<TextView>(R.id.trColumn1TextView),
            layout?.findViewById<TextView>(R.id.trColumn2TextView),
            layout?.findViewById<TextView>(R.id.trColumn3TextView),
        ).filterNotNull()
    }
}
