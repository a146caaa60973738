/*
 * Final AppException subclass with no extra state; message and cause may be null.
 */
package app.error

/**
 * Ошибки конфигурации
 */
class ConfigException(message: String?, cause: Throwable?) :
    AppException(
        message,
        cause
    ) {
    companion object
}
