/*
 * Forwards its nullable message and cause unchanged to AppException, adding no fields.
 */
package app.error

class ConnectionException(message: String?, cause: Throwable?) :
    AppException(
        message,
        cause
    ) {
    companion object
}
