/*
 * AppException subclass whose empty companion object can host companion extension functions.
 */
package app.error

/**
 * Ошибки синхронизации
 */
class SyncException(message: String?, cause: Throwable?) :
    AppException(
        message,
        cause
    ) {
    companion object
}
