/*
 * A functional interface whose suspending test accepts or rejects one item.
 */
package overlay

fun interface SuspendPredicate<T> {
    suspend fun test(item: T): Boolean
}
