/*
 * Hides the keyboard by passing the given flags to the service's requestHideSelf.
 */
package app.keyboard2

import com.lornetec.pocketquest.view.service.ClipboardInputMethodService

class HideSelfRequestC(private val service: ClipboardInputMethodService) : (Int) -> Unit {
    override fun invoke(flags: Int) {
        service.requestHideSelf(flags)
    }
}
