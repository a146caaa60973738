/*
 * Open root of the app's exceptions; message and cause pass straight to Exception.
 */
package app.error

/**
 * Базовый класс
 */
open class AppException(message: String?, cause: Throwable?) :
    Exception(message, cause) {
    companion object
}
