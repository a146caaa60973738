/*
 * Declares a generic consumer whose accept call may suspend the caller.
 */
package app.ocr2

interface SuspendConsumer<T> {

    suspend fun accept(t: T)
}
