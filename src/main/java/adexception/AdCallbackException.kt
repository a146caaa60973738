/*
 * Exception type that AdMessageException.report logs for the missing-app-ID code.
 */
package adexception

class AdCallbackException(message: String) : Exception(message) {
    companion object
}
