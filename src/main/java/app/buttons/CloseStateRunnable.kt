/*
 * Wrapped as a Runnable so the step can be posted; running it calls next on the owner's view.
 */
package app.buttons

/**
 * Posted once the close animation has ended and the release list is marked released: steps the
 * scan view on, so the close state hands over to the scan-complete state.
 */
internal class CloseStateRunnable(private val owner: CloseButtonState) : Runnable {
    override fun run() {
        owner.view.next()
    }
}
