/*
 * Runs once the observed lifecycle is destroyed. It sets the flying layout visible or invisible
 * according to `visible`, then clears both references and unregisters itself, which works only if
 * `observer` holds that lifecycle.
 */
package com.lornetec.pocketquest.view.widget.utils

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.lornetec.pocketquest.view.widget.fly.FlyingLayout

internal class LifecycleViewDelegate : DefaultLifecycleObserver {
    var visible: Boolean = true
    var observer: Lifecycle? = null
    var flyingLayout: FlyingLayout? = null
    override fun onDestroy(owner: LifecycleOwner) {
        flyingLayout?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        flyingLayout = null
        observer?.removeObserver(this)
        observer = null
    }
}
