/*
 * Holds a LiveData together with the forever observer added to it, so that dispose can remove
 * exactly that observer.
 */
package app.release

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Keeps a forever observer so that it can be removed again. */
class ReleaseHandle(
    private val liveData: LiveData<Boolean>,
    private val observer: Observer<Boolean>
) {
    fun dispose() {
        liveData.removeObserver(observer)
    }
}
