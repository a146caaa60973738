/*
 * Keeps the hide-on-scroll behavior of its base class and uses the dependency check, which
 * CoordinatorLayout runs for the child's siblings, to pin any Snackbar to the child's top edge. It
 * always returns false, so the child never gets dependent-view change callbacks.
 */
package com.lornetec.pocketquest.view.widget.utils

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.snackbar.Snackbar

class SnackbarHideBottomViewOnScrollBehavior<V : View> : HideBottomViewOnScrollBehavior<V> {

    constructor(context: Context, attrs: AttributeSet) : super(
        context, attrs
    )

    override fun layoutDependsOn(parent: CoordinatorLayout, child: V, dependency: View): Boolean {
        if (dependency is Snackbar.SnackbarLayout) {
            if (dependency.layoutParams is CoordinatorLayout.LayoutParams) {
                val params: CoordinatorLayout.LayoutParams =
                    dependency.layoutParams as CoordinatorLayout.LayoutParams
                val id = child.id
                params.anchorId = id
                params.anchorGravity = Gravity.TOP
                params.gravity = Gravity.TOP
                // Assigning the params back makes the Snackbar lay out again with the new anchor.
                dependency.layoutParams = params
            }
        }
        return false
    }
}
