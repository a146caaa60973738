/*
 * Shows a full-width overlay strip with close and hide targets along the bottom edge of the
 * screen, and makes one of them shake while the flying screenshot button is dragged over it. A
 * preference listener calls updateButtonState, which shows or hides the strip. When the strip is
 * hidden, that call sends ForegroundService whichever action belongs to the shaking target. Layout
 * changes of the flying layout push a timestamp into timeFlow. Its collector compares the button's
 * position with the strip's y and picks the target. onDestroy unregisters the listener, removes
 * the strip and stops the collector.
 */
package com.lornetec.pocketquest.view.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.scan.ScanClickState
import app.scan.ScanCompleteClickState
import com.lornetec.pocketquest.R
import com.lornetec.pocketquest.view.service.ForegroundService
import com.lornetec.pocketquest.view.widget.fly.FlyingLayout
import app.ui.binding.ExitWindowBinding
import fly.FlyingScanView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.preferences.AppPreferences
import app.prefs.ThemePreferences
import app.splitinstall.DialogFactory
import app.util3.CommonUtils
import layout.createLayoutParams

@SuppressLint("InflateParams")
class WindowExitView(
    context: Context,
    scope: CoroutineScope,
    flyingLayout: FlyingLayout,
    screenshotButton: FlyingScanView,
    private val themePreference: ThemePreferences,
    private val windowManager: WindowManager,
    private val appPreferences: AppPreferences
) : DefaultLifecycleObserver {


    /**
     * Inflated on first use, which is inside the first coroutine launched by init, before the view
     * is added to the window manager.
     */
    private val binding by lazy {
        val contextTheme = DialogFactory.themedContext(
            context,
            themePreference
        )
        val resources = contextTheme.resources
        val statusBarHeight = CommonUtils.getStatusBarHeight(
            context.resources
        )
        val height = context.resources.getDimensionPixelSize(R.dimen.rect_height)
        // Uses the longer display side so the position holds in either orientation, clamped at
        // zero. For example, a 1080x2400 display with a 200 px strip and an 80 px status bar gives
        // 2400 - 200 - 80 = 2120.
        val maxHeight =maxOf(
            0,
            maxOf(
                appPreferences.getDisplayHeight(resources),
                appPreferences.getDisplayWidth(resources)
            ) - height - statusBarHeight

        )

        val layoutParams = createLayoutParams(0, maxHeight, -1, height)

        ExitWindowBinding.inflate(
            contextTheme.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        ).apply {
            root.layoutParams = layoutParams
        }
    }

    /**
     * Holds only a timestamp so that each layout change counts as a new value. A StateFlow drops
     * equal values, so two changes in the same millisecond cause a single check.
     */
    private val timeFlow = MutableStateFlow(System.currentTimeMillis())

    /**
     * Read once, from the y that the strip's window layout params were given. The collector treats
     * it as the top edge of the drop zone.
     */
    private val windowYLimit by lazy {
        val layoutParams=binding.root.layoutParams
        (layoutParams as WindowManager.LayoutParams).y
    }


    private var preferenceListener: SharedPreferences.OnSharedPreferenceChangeListener? = null

    private val shakeAnimation by lazy {
        AnimationUtils.loadAnimation(
            context, R.anim.shake
        )
    }

    private var observeJob: Job? = null

    init {
        scope.launch {
            binding.root.apply {
                visibility = View.INVISIBLE
                alpha = 0f
            }
            // The strip is added hidden with alpha 0, so it takes up its window slot without being
            // seen until updateButtonState shows it.
            withContext(Dispatchers.Main) { windowManager.addView(binding.root, binding.root.layoutParams) }
            preferenceListener = appPreferences.registerPreferenceListener {
                scope.launch {
                    updateButtonState(screenshotButton, it)
                }
            }
        }
        observeJob = scope.launch {
            timeFlow.collect {
                // Alpha 0 means the strip is hidden, so no target is chosen while the button is
                // not in a drag.
                if (binding.root.alpha == 0f) return@collect
                val layoutParams = flyingLayout.layoutParams
                val x = (layoutParams as WindowManager.LayoutParams).x
                val y = (layoutParams as WindowManager.LayoutParams).y
                // The button's bottom edge, y plus its height, is still above the strip, so any
                // shaking is stopped.
                if (screenshotButton.height + y < windowYLimit) {
                    if(binding.closeTextView.animation!=null||binding.hideTextView.animation!=null) {
                        withContext(Dispatchers.Main){
                            binding.closeTextView.clearAnimation()
                            binding.hideTextView.clearAnimation()
                        }

                    }
                } else {
                    // Compares the button's horizontal centre with half the display width. For
                    // example, width 1080, button width 100 and x 600 give 650 > 540, so the close
                    // target shakes.
                    val(first,second)=if(screenshotButton.width/2+x>appPreferences.getDisplayWidth(
                            screenshotButton.context.applicationContext.resources)/2)
                        Pair(binding.closeTextView,binding.hideTextView)
                    else Pair(binding.hideTextView,binding.closeTextView)
                    // Only starts the shake when the chosen target is not already animating, so
                    // repeated layout changes do not restart it.
                    if (first.animation == null)
                        withContext(Dispatchers.Main){
                            second.clearAnimation()
                            first.startAnimation(shakeAnimation)
                        }
                }
            }
        }
        // Every layout change of the flying button re-evaluates the exit targets.
        flyingLayout.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            timeFlow.value = System.currentTimeMillis()
        }
    }


    /**
     * When isChecked is true it shows the strip, but only in portrait and only while the button is
     * in a scan or scan-complete click state. Otherwise it returns and leaves the strip as it is.
     * When isChecked is false it always hides the strip.
     */
    private suspend fun updateButtonState(screenshotButton: FlyingScanView, isChecked: Boolean) {
        if (isChecked) {
            val resources = screenshotButton.context.applicationContext.resources
            if(!CommonUtils.isPortrait(resources)||!(screenshotButton.clickState is ScanCompleteClickState || screenshotButton.clickState is ScanClickState)) return
        }
        val context = screenshotButton.context
        val colorStateList = ColorStateList.valueOf(
            CommonUtils.getColorCompat(
                DialogFactory.themedContext(
                    context,
                    themePreference
                ),
                R.color.colorAccent
            )
        )

        withContext(Dispatchers.Main){
            binding.closeTextView.setTextColor(colorStateList)
            binding.hideTextView.setTextColor(colorStateList)
            binding.root.visibility = if (isChecked) View.VISIBLE else View.INVISIBLE
            binding.root.alpha = if (isChecked) 1f else 0f
        }
        // A target's animation is still attached when the strip hides, so the shaking target
        // decides the action sent. If both are somehow animating, the close target takes
        // precedence.
        if (!isChecked) {
            if (binding.closeTextView.animation != null) {
                context.startService(
                    Intent(
                        context,
                        ForegroundService::class.java
                    ).setAction("STOP_ACTION")
                )
            } else if (binding.hideTextView.animation != null) {
                context.startService(
                    Intent(
                        context,
                        ForegroundService::class.java
                    ).setAction("HIDE_SHOW_BUTTON")
                )
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        preferenceListener?.let { _ ->
            preferenceListener?.let {
                appPreferences.unregisterPreferenceListener(
                    it
                )
            }
        }
        // Any exception from removing the view is swallowed, so onDestroy still goes on to cancel
        // the collector.
        runCatching {
            windowManager.removeViewImmediate(binding.root)
        }
        observeJob?.cancel()
    }
}
