/*
 * A shared no-argument function whose call has no effect.
 */
package app.ad.actions

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
