/*
 * Callback that receives a view and a boolean flag when its visibility changes.
 */
package app.views

import android.view.View

interface ViewVisibilityListener {
    fun onVisibilityChanged(changedView: View, visibility: Boolean)
}
