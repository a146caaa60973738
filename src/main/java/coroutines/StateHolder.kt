package coroutines

/** An object that holds some state. */
interface StateHolder {
    val state: StateNode

    /**
     * StateWrapper always answers false here.
     */
    fun isCancelled(): Boolean
}
