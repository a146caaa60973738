/*
 * The contract for button states: each step returns the state to use next.
 */
package app.state

/**
 * One state of the scan button. Each step returns the state that follows it.
 */
interface ClickState {
    fun back(): ClickState
    fun reset(): ClickState
    fun next(): ClickState
    fun release()
}
