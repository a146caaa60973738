package coroutines

/** Wraps a [StateNode] as a state holder. */
internal class StateWrapper(override val state: StateNode) : StateHolder {
    /**
     * A bare wrapper has no lifecycle, so it is never cancelled.
     */
    override fun isCancelled(): Boolean = false

    override fun toString(): String = super.toString()
}
