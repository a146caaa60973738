package app.alert2

import app.preferences.AppPreferences
import kotlinx.coroutines.CoroutineScope

/**
 * レビューアラートで使う CoroutineScope とアプリ設定をまとめるクラス。
 */
class AlertDependencies(
    val scope: CoroutineScope,
    val appPreferences: AppPreferences
)
