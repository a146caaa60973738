/*
 * Adds no state to AppException, so catching it apart from its siblings is its only distinction.
 */
package app.error

/**
 * Ошибки сервера
 */
class ServerException(message: String?, cause: Throwable?) :
    AppException(
        message,
        cause
    ) {
    companion object
}
