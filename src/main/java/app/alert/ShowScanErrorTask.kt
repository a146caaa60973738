package app.alert

import android.content.Context

/**
 * Задача показа диалога связи с разработчиком.
 *
 * @property interactor Интерактор помощи.
 * @property context Контекст приложения.
 */
class ShowScanErrorTask(
    val interactor: ScanErrorDialogs,
    val context: Context
) : () -> Unit {
    /**
     * The context is passed on unchanged; the dialog method applies the theme.
     */
    override fun invoke() = interactor.showContactDeveloperDialog(context)
}
