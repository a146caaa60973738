package app.pager

/**
 * Ignores every selected position. It holds no state, so one shared instance is enough.
 */
object PageSelectNoop : (Int) -> Unit {

    /**
     * [invoke] do nothing.
     */
    override fun invoke(position: Int) {
        //nop
    }
}
