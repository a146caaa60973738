/*
 * Refreshes the listing repository and then the profile repository in turn, inside the caller's
 * coroutine.
 */
package app.alert2

/**
 * 翻訳ダイアログで承諾された後に、二つのリポジトリの処理を順に実行するクラス。
 */
class TranslateAlertCoroutine(
    private val interactor: TranslateAlertInteractor
) {
    /**
     * ダウンロード側、適用側の順に処理を実行する。
     */
    suspend fun run() {
        interactor.downloadTask.value.refresh()
        interactor.applyTask.value.refresh()
    }
}
