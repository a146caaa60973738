/*
 * Exception type that AdMessageException.report logs for the invalid-request code.
 */
package adexception

class AdRequestException(message: String) : Exception(message) {
    companion object
}
