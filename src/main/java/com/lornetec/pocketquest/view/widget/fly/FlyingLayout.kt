/*
 * Hosts the floating scan button as a window overlay. setMediaManagerIntent adds the layout to the
 * WindowManager, and onDestroy removes it and stops the button's pending work. handleClickState
 * acts only once an intent is set, and the binder in holder supplies the colors and icon state
 * that applyTint pushes to the views.
 */
package com.lornetec.pocketquest.view.widget.fly

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.di2.AppDependencies
import app.scan.ScanClickState
import app.scan.ScanCompleteClickState
import fly.FlyingLayoutBinder
import fly.FlyingLayoutRunnable
import fly.FlyingScanView
import app.release.release

@SuppressLint("ViewConstructor")
class FlyingLayout(
    val screenshotButton: FlyingScanView,
    val windowManager: WindowManager,
    val holderSource: Lazy<AppDependencies>
) : ConstraintLayout(screenshotButton.context), DefaultLifecycleObserver {

    val holder = FlyingLayoutBinder(this, screenshotButton)

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    fun handleClickState(delayScan: Boolean): FlyingScanView {
        val button = screenshotButton

        // Without an intent, or with a click state other than ScanClickState, the button is
        // returned unchanged so callers can chain on it either way.
        if (button.mediaManagerIntent == null) return button
        val state = button.clickState
        if (state !is ScanClickState) return button

        if (delayScan) {
            // A delayed scan is queued to run later on the button's UI thread instead of stopping
            // the button now.
            button.post(FlyingLayoutRunnable(this))
        } else {
            button.stop()
        }

        return button
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Removal fails if the layout was never added or is already gone, so it is wrapped to let
        // the rest of cleanup still run.
        runCatching { windowManager.removeViewImmediate(this) }

        val view = screenshotButton
        val presenter = view.drawerPresenter

        presenter.currentJob?.cancel(null)
        view.releaseRepositoryList.release()
    }

    fun setMediaManagerIntent(intent: Intent) {
        val button = screenshotButton
        button.mediaManagerIntent = intent

        // WindowManager rejects adding a view that is already attached, so later calls only swap
        // the intent.
        if (!isAttachedToWindow) {
            windowManager.addView(this, layoutParams)
        }
    }

    fun applyTint() {
        val layout = this
        val lineColor = layout.holder.strokeColor

        ViewCompat.setBackgroundTintList(layout.holder.dotView, ColorStateList.valueOf(lineColor))
        layout.holder.screenshotState = layout.holder.adSettings.getButtonIcon()

        val button = layout.screenshotButton
        // applyTint can run before any click state exists, and then there is nothing further to
        // update.
        if (!button.isClickStateInitialized) return
        val complete = button.clickState as? ScanCompleteClickState ?: return

        complete.owner.flyingView.holder.run {
            val fromValue = screenshotState.iconRes
            complete.updateState(fromValue, false)
        }
    }
}
