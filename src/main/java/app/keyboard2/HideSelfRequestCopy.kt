/*
 * Adapts the service's requestHideSelf to (Int) -> Unit, so callers hide the keyboard by passing
 * flags.
 */
package app.keyboard2

import com.lornetec.pocketquest.view.service.ClipboardInputMethodService

class HideSelfRequestCopy(
  private val service: ClipboardInputMethodService
) : (Int) -> Unit {
  override fun invoke(flags: Int) = service.requestHideSelf(flags)
}
