/*
 * Holds the ad view creator and two preference stores, and acts as a coroutine scope. Its context
 * is built on first access: a SupervisorJob, so one failing child leaves the others running, the
 * Default dispatcher, and KeyboardErrorHandler to log failures.
 */
package app.keyboard3

import app.keyboard.KeyboardAdViewCreator
import app.preferences.FileStore
import app.prefs.ThemePreferences
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class KeyboardAdPresenter(
	val keyboardAdViewCreatorInteractor: KeyboardAdViewCreator, val themePreferences: ThemePreferences, val keyboardPreferences: FileStore
) : CoroutineScope {
	var lastIndex: Int = -1
	private val scope: Lazy<CoroutineContext> = lazy {
		SupervisorJob() + Dispatchers.Default + CoroutineName("Keyboard") + KeyboardErrorHandler()
	}
	override val coroutineContext get() = scope.value
}
