package app.release

import androidx.lifecycle.LiveData

/**
 * Something the scan button shows in a window of its own (a result list, a rocket picker), which
 * it can take down again.
 */
interface ReleaseRepository {

    /** True while nothing of it is shown. */
    val isVisible: LiveData<Boolean>

    /** Takes down whatever it shows. */
    fun release()
}
