package app.callbacks

/**
 * Hands out the value a runtime consumer asks for.
 */
interface RuntimeProvider {
    fun provide(): Any?
}
