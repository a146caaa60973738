/*
 * ValueBinder.bind takes one BoundValue and returns a ValueTarget, which stores values by string
 * key through put.
 */
package app.binding

/** A value that a [ValueBinder] writes under its key. */
interface BoundValue

/** Writes values into a [ValueTarget] under a key it holds. */
interface ValueBinder {
    fun bind(value: BoundValue): ValueTarget
}

/** Holds values by key. */
interface ValueTarget {
    fun put(key: String, value: BoundValue)
}
