/*
 * No members beyond AppException; message and cause are passed through untouched.
 */
package app.error

/**
 * Ошибки валидации данных
 */
class ValidationException(message: String?, cause: Throwable?) :
    AppException(
        message,
        cause
    ) {
    companion object
}
