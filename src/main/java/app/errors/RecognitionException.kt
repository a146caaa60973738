package app.errors

/**
 * Thrown when a recognizer fails while reading the text of a screenshot.
 */
class RecognitionException : Exception()
