package app.util2

import app.util2.h

/**
 * Creates a read-only [Iterator] over the values of this collection, in index order.
 *
 * The returned iterator is forward-only and supports only read operations.
 *
 * The behavior of the returned iterator is unspecified if the underlying collection
 * is modified while the iteration is in progress.
 */
public operator fun <T> h<T>.iterator(): Iterator<T> {
    return object : Iterator<T> {
        private var index = 0
        /**
         * The size is re-read on each call. next() does no bounds check of its own.
         */
        override fun hasNext(): Boolean = index < this@iterator.k()
        override fun next(): T = this@iterator.l(index++)
    }
}
