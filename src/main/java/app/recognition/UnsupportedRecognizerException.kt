package app.recognition

/**
 * Thrown by a recognizer whose engine is not available on this device.
 */
class UnsupportedRecognizerException : Exception()
