package app.error

/**
 * Ошибки хранения/доступа к данным
 */
class StorageException(message: String?, cause: Throwable?) :
    AppException(
        message,
        cause
    ) {
    /**
     * The empty companion allows StorageException.Companion extension functions.
     */
    companion object
}
