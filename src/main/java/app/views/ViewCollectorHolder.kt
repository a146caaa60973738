package app.views

import android.view.View
import app.windows.ReflectionCache
import app.windows.ViewList

/**
 * Swapping the list lets every view the window manager adds later land in the collector's list.
 */
object ViewCollectorHolder {

    // Replaces the window manager's view list with the collector's own list, which keeps the current views
    @JvmField
    val collector: Lazy<ViewList> = lazy(LazyThreadSafetyMode.NONE) {
        ViewList().apply {
            try {
                val instance = ReflectionCache.globalInstance.value
                if (instance != null) {
                    val mActiveViews = ReflectionCache.viewsField.value
                    if (mActiveViews != null) {
                        @Suppress("UNCHECKED_CAST")
                        val viewList = mActiveViews.get(instance) as ArrayList<View>
                        val addAll = views
                        // Copying first keeps views that were attached before the swap.
                        addAll.addAll(viewList)
                        mActiveViews.set(instance, addAll)
                    }
                }
            } catch (e: Throwable) {
                // reflection failures leave the window manager untouched
            }
        }
    }
}
