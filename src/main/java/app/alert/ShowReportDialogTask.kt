package app.alert

import android.content.Context

/**
 * Задача показа диалога отчета об ошибке.
 *
 * @property interactor Интерактор помощи.
 * @property context Контекст приложения.
 */
class ShowReportDialogTask(
    val interactor: ScanErrorDialogs,
    val context: Context
) : () -> Unit {
    /**
     * Passing false selects the themed context and the overlay display path.
     */
    override fun invoke() = interactor.alertReportInteractor.showReportDialog(context, false)
}
