/*
 * Adds nothing to AppException; the empty companion object only gives a target for companion
 * extensions.
 */
package app.error

/**
 * Ошибки аутентификации/авторизации
 */
class AuthException(message: String?, cause: Throwable?) :
    AppException(
        message,
        cause
    ) {
    companion object
}
