/*
 * Exception type that AdMessageException.report logs as a warning for NO_FILL.
 */
package adexception

class AdInternalException(message: String) : Exception(message) {
    companion object
}
