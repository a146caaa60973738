/*
 * Provides a keyboard input method whose view is a pager with two presenter pages, themed by the
 * ad presenter's theme preferences. When the input view starts, it may show a permission view
 * instead, rebuild the keyboard after a theme change, or just refresh the pager. When input
 * finishes, a pending ad view is dismissed on a delay. On destroy, each presenter's coroutines are
 * cancelled.
 */
package com.lornetec.pocketquest.view.service

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import kotlinx.coroutines.cancel
import app.splitinstall.DialogFactory
import app.ui.binding.KeyboardRootBinding
import app.ui.binding.KeyboardWithoutPermissionBinding
import app.keyboard2.KeyboardAdapter
import w8.ScopedInputMethodService
import app.keyboard3.KeyboardAdPresenter
import app.keyboard3.KeyboardScopedPresenter
import app.keyboard3.KeywordKeyboardPresenter
import app.keyboard3.KeyboardViewModel
import app.di5.Qualifiers
import preferences.PurchaseRepository

class ClipboardInputMethodService : ScopedInputMethodService() {

    private val clipboardState: KeyboardAdPresenter by scope.let { scope ->
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { scope.get<KeyboardAdPresenter>(KeyboardAdPresenter::class, null, null) }
    }
    private val clipboardMonitor: KeywordKeyboardPresenter by scope.let { scope ->
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { scope.get<KeywordKeyboardPresenter>(KeywordKeyboardPresenter::class, null, null) }
    }
    private val clipboardRepository: KeyboardScopedPresenter by scope.let { scope ->
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { scope.get<KeyboardScopedPresenter>(KeyboardScopedPresenter::class, null, null) }
    }

    /**
     * Inflated once, on first access, from a themed context; every onCreateInputView call reuses
     * this same binding.
     */
    val binding by lazy {
        val context2 = DialogFactory.themedContext(this, clipboardState.themePreferences)
        val inflater = context2.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        KeyboardRootBinding.inflate(inflater)
    }
    /**
     * Set false while the permission view is showing, so that the next start rebuilds the
     * keyboard.
     */
    private var inputViewShown = true

    /** Read by the keyword keyboard: hides its ad space when ads are off, else shows the ad. */
    val viewModel by lazy {
        KeyboardViewModel(scope.get(PurchaseRepository::class, Qualifiers.localDataQualifier, null), clipboardState)
    }

    override fun onCreateInputView(): View {
        binding.viewPager.apply {
            // A new adapter is made on each call. Page 0 is clipboardRepository and page 1 is
            // clipboardMonitor.
            val adapter = KeyboardAdapter(this@ClipboardInputMethodService)
            adapter.submitList(listOf(clipboardRepository, clipboardMonitor))
            this.adapter = adapter
        }
        // Opens the clipboardMonitor page without a scroll animation.
        binding.viewPager.setCurrentItem(1, false)
        return binding.root
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onStartInputView(info: EditorInfo?, restarting: Boolean) {
        when {
            // This branch runs only when overlay drawing is not allowed and the permission view
            // has not been seen today. The early return skips the pager refresh at the end.
            !Settings.canDrawOverlays(this) && !clipboardState.keyboardPreferences.isSeenToday -> {
                val context = DialogFactory.themedContext(this, clipboardState.themePreferences)
                val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                setInputView(KeyboardWithoutPermissionBinding.inflate(inflater).root)
                inputViewShown = false
                return
            }
            // The branch test uses the old flag value, and the flag is reset to true as a side
            // effect. After the permission view has been shown, the test is false, so the else
            // branch rebuilds the keyboard.
            inputViewShown.also {
                if (!it) inputViewShown = true
            } -> {
                val lastIndex = clipboardState.lastIndex
                clipboardState.lastIndex = clipboardState.themePreferences.getDarkThemeMode()
                // Rebuilds only when the dark theme mode differs from the stored one. For example,
                // a stored 0 and a new mode of 1 triggers a rebuild. A negative stored value only
                // records the new mode.
                if (lastIndex != clipboardState.lastIndex && lastIndex >= 0) {
                    setInputView(onCreateInputView())
                }
            }
            else -> setInputView(onCreateInputView())
        }
        // Refreshes the pages in every non-permission case, whether or not the view was rebuilt.
        binding.viewPager.adapter?.notifyDataSetChanged()
    }

    override fun onFinishInputView(finishingInput: Boolean) {
        clipboardState.keyboardAdViewCreatorInteractor.windowHandler.run {
            adView?.let {
                // Hides the ad 8000 ms (8 seconds) after the keyboard closes, and only if an ad
                // view exists.
                scheduleDismiss(it, 8000L)
            }
        }
        super.onFinishInputView(finishingInput)
    }

    override fun onDestroy() {
        // Cancels the coroutines of all three presenters before the service itself is torn down.
        clipboardState.run {
            coroutineContext.cancel()
        }
        clipboardMonitor.run {
            coroutineContext.cancel()
        }
        clipboardRepository.run {
            coroutineContext.cancel()
        }
        super.onDestroy()
    }

}
