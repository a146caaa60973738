/*
 * Exposes the purchase repository and starts the keyboard ad, using the ad presenter both as the
 * coroutine scope and as the view's owner.
 */
package app.keyboard3

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import preferences.PurchaseRepository

/**
 * The keyboard's ad state: whether ads are off, and showing the keyboard ad in the ad presenter's
 * scope.
 */
class KeyboardViewModel(val purchaseRepository: PurchaseRepository, private val adPresenter: KeyboardAdPresenter) {
	/** The ad view is inflated and placed on the main thread. */
	fun loadAd() {
		adPresenter.launch(Dispatchers.Main) { adPresenter.showAdView() }
	}
}
