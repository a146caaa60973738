/*
 * Scroll-offset lambda that ignores its arguments, for callers needing no scroll handling.
 */
package app.pager

object PageScrollNoop : (Int, Float, Int) -> Unit {

    override fun invoke(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        //nop
    }
}
