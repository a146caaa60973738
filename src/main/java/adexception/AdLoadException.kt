/*
 * Exception type that AdMessageException.report logs for the internal-error code.
 */
package adexception

class AdLoadException(message: String) : Exception(message) {
    companion object
}
