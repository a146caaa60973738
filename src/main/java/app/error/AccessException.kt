package app.error

/**
 * Ошибки доступа к ресурсам
 */
class AccessException(message: String?, cause: Throwable?) :
    AppException(
        message,
        cause
    ) {
    /**
     * The empty companion allows AccessException.Companion extension functions.
     */
    companion object
}
