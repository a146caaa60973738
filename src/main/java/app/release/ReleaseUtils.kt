/*
 * Tracks, by object identity, which repository lists the user has closed. Marking, checking and
 * reopening all go through one synchronized set.
 */
@file:JvmName("ReleaseUtils")

package app.release

import java.util.Collections
import java.util.IdentityHashMap

/** The lists whose results the user has closed, until they are opened again. */
private val releasedLists: MutableSet<List<ReleaseRepository>> =
    Collections.synchronizedSet(Collections.newSetFromMap(IdentityHashMap()))

/** Takes down every window of the list. */
fun List<ReleaseRepository>.release() = forEach { it.release() }

/**
 * Marking a list twice leaves a single entry, so one openReleases call undoes it.
 */
fun List<ReleaseRepository>.markReleased() {
    releasedLists.add(this)
}

/**
 * Lookup is by identity: an equal list that is a different instance is not found.
 */
fun List<ReleaseRepository>.isReleased(): Boolean = this in releasedLists

/** Shows the list's results again after a close: it counts as not released any more. */
fun openReleases(list: List<ReleaseRepository>) {
    releasedLists.remove(list)
}
