/*
 * AppException subclass with no members of its own; both constructor arguments may be null.
 */
package app.error

class NetworkException(message: String?, cause: Throwable?) :
    AppException(message, cause) {
    companion object
}
