/*
 * A shared no-argument function that does nothing when called.
 */
package app.ad.actions

object NoOpCallback : () -> Unit {
    override fun invoke() = Unit
}
