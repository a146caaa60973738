/*
 * Carries no data beyond AppException's message and cause; either may be null.
 */
package app.error

/**
 * Ошибки декодирования
 */
class DecodeException(message: String?, cause: Throwable?) :
    AppException(
        message,
        cause
    ) {
    companion object
}
