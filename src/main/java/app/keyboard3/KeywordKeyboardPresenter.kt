/*
 * Keyboard presenter that writes text, clipboard entries and keyword texts into the editor, and
 * reacts to the clipboard. Text passes through the overridden replaceText, which either closes the
 * keyboard or vibrates. Analytics is logged after each commit, close and clipboard insert. store
 * is the Context, used for vibration and the clipboard service. Its coroutine scope uses a
 * SupervisorJob and ClipboardErrorHandler.
 */
package app.keyboard3

import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import app.analytics.AnalyticsScope
import app.mapping.ItemMapper
import app.preferences.FileStore
import app.prefs.ThemePreferences
import app.repository.LocationRepository
import app.obsalix.vibrate
import jl.TextNormalizer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class KeywordKeyboardPresenter(
	@JvmField val context: Context,
	val resources: Resources,
	@JvmField val keyboardAnalytics: AnalyticsScope,
	val typeMonsterDomainListToUIMapper: ItemMapper,
	@JvmField val themePreferences: ThemePreferences,
	@JvmField val keyboardPreferences: FileStore,
	val typeMonsterRepository: LocationRepository,
	val themeAppPreferences: ThemePreferences
) : BaseKeyboardPresenter(context), CoroutineScope {
	override fun createValue(key: Any?): Any? {
		throw UnsupportedOperationException()
	}

	private val scope: Lazy<CoroutineContext> = lazy {
		SupervisorJob() + Dispatchers.Default + CoroutineName("Clipboard") + ClipboardErrorHandler()
	}
	override val coroutineContext get() = scope.value

	override fun commitText(ic: InputConnection, text: CharSequence, callBack: (call: Int) -> Unit) {
		super.commitText(ic, text, callBack)
		// Logged after the text is written, so a failed write skips the analytics call.
		keyboardAnalytics.logButtonNumberAnalytics()
	}

	override fun replaceText(ic: InputConnection, sequence: CharSequence?, replaceAll: Boolean, callBack: (call: Int) -> Unit) {
		super.replaceText(ic, sequence, replaceAll, callBack)
		// A full replace with auto-hide on closes the keyboard; every other replace only gives a 1
		// ms vibration.
		if (replaceAll && keyboardPreferences.isAutoHideEnabled) {
			closeKeyboard(ic, callBack)
		} else {
			(store as Context).vibrate(1L)
		}
	}

	fun getClipboardText(): String {
		val clipboard = (store as Context).getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
		// Only the first clip item is read; an empty or missing clip yields null.
		val item = clipboard.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)
		// A missing item or non-text item returns an empty string before normalizing.
		val text = item?.text?.toString()?.let { TextNormalizer.normalize(it) } ?: return ""
		return text.trim().toString()
	}

	fun closeKeyboardWithDelay(ic: InputConnection, callBack: (call: Int) -> Unit) {
		closeKeyboard(ic, callBack)
		(store as Context).vibrate(1L)
	}

	fun closeKeyboard(ic: InputConnection, callBack: (call: Int) -> Unit) {
		// The editor's Done action is sent first, then callBack gets 2, then the close is logged.
		ic.performEditorAction(EditorInfo.IME_ACTION_DONE)
		callBack.invoke(2)
		keyboardAnalytics.logButtonCloseAnalytics()
	}

	fun commitClipboardText(ic: InputConnection, text: CharSequence, replaceAll: Boolean, position: Int, callBack: (call: Int) -> Unit) {
		replaceText(ic, text, replaceAll, callBack)
		// position is only passed to analytics, after the text is already written.
		keyboardAnalytics.logButtonClipboardAnalytics(position)
		(store as Context).vibrate(1L)
	}

	/**
	 * Puts text in place of the editor's whole text, as the keyword keys do.
	 */
	fun setText(ic: InputConnection, text: String, callBack: (call: Int) -> Unit) {
		replaceText(ic, text, true, callBack)
	}

	/**
	 * The select-all switch: whether clipboard texts replace the editor's whole text.
	 */
	fun setSelectAll(value: Boolean) {
		keyboardPreferences.isReplaceAllEnabled = value
	}

	fun vibrate() = (store as Context).vibrate(1L)

	/**
	 * Kept so the next observeClipboard call can unregister it.
	 */
	private var clipboardListener: ClipboardManager.OnPrimaryClipChangedListener? = null

	/**
	 * Calls onChanged on each clipboard change; a later call replaces the earlier listener.
	 */
	fun observeClipboard(onChanged: () -> Unit) {
		val clipboard = (store as Context).getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
		// Removing the old listener first keeps at most one listener registered.
		clipboardListener?.let { clipboard.removePrimaryClipChangedListener(it) }
		clipboardListener = ClipboardManager.OnPrimaryClipChangedListener { onChanged() }
			.also { clipboard.addPrimaryClipChangedListener(it) }
	}
}
