package chain

/**
 * Thrown when a recognizer chain ends without any element handling the input.
 */
open class ChainException : Exception()
