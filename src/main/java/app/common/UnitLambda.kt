/*
 * Provides one shared no-argument function that does nothing when called.
 */
package app.common

object UnitLambda : () -> Unit {
    override fun invoke() {}
}
