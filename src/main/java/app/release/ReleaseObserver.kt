/*
 * Recomputes the merged flag from every repository whenever the observed one changes.
 */
package app.release

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * Observes one repository's visibility and sets the merged source to true once none of the
 * repositories shows anything.
 */
class ReleaseObserver(
    private val source: MediatorLiveData<Boolean>,
    private val repositories: List<ReleaseRepository>
) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // A null value counts as hidden, the same as true. A single false makes the merged flag
        // false.
        source.value = repositories.all { it.isVisible.value != false }
    }
}
