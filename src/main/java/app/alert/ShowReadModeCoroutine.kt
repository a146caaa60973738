package app.alert

import app.error2.RetryableException

/**
 * Корутина, передающая элемент обработчику режима чтения.
 *
 * @property helpInteractor Интерактор помощи.
 * @property item Исключение с повторной попыткой.
 */
class ShowReadModeCoroutine(
    val helpInteractor: ScanErrorDialogs,
    val item: RetryableException
) {
    /** Передаёт элемент обработчику режима чтения. */
    suspend fun showReadMode() {
        // Reading value creates the handler on first use, and later calls reuse that same
        // instance.
        helpInteractor.readModeRepositoryLazy.value.test(item)
    }
}
