/*
 * Suspending extension that has the presenter's ad view creator build the ad view.
 */
package app.keyboard3

suspend fun KeyboardAdPresenter.showAdView() {
	keyboardAdViewCreatorInteractor.create()
}
