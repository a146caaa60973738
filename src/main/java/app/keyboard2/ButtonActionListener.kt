/*
 * Each click calls the vibrate extension with 1L on the clicked view's context, then next on the
 * scan view given at construction.
 */
package app.keyboard2

import android.view.View
import app.obsalix.vibrate
import fly.FlyingScanView

/**
 * A click on the scan button in a state whose click moves it on (kind 2: battle mode while off):
 * a short vibration, then the button goes to the state's next one.
 */
class ButtonActionListener(private val view: FlyingScanView, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        v.context.vibrate(1L)
        view.next()
    }
}
