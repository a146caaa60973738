/*
 * Implementing (Int) -> Unit lets code that takes only a function hide the input method window
 * with flags.
 */
package app.keyboard2

import com.lornetec.pocketquest.view.service.ClipboardInputMethodService

/**
 * Forwards the flags to [ClipboardInputMethodService.requestHideSelf].
 */
class HideSelfRequest(
  private val service: ClipboardInputMethodService
) : (Int) -> Unit {
  override fun invoke(flags: Int) = service.requestHideSelf(flags)
}
