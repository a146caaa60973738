/*
 * Exposes the purchase button's background, stroke and accent colors from AppPreferences as
 * LiveData. Each load method runs in launchFrom: if the Ref holds a color, it saves that color and
 * posts updatedEvent, then posts the stored value. Init passes empty Refs, so at startup the
 * colors are only read.
 */
package app.purchase3

import androidx.lifecycle.MutableLiveData
import app.animation.launchFrom
import app.ui2.BaseViewModel
import app.event.LiveEvent
import kotlin.jvm.internal.Ref
import app.preferences.AppPreferences
import app.icon.ButtonColorStyle

class PurchaseButtonFormViewModel(
    val appPreferencesRepository: AppPreferences
) : BaseViewModel() {
    val strokeColor = MutableLiveData<Int>()
    val backgroundColor = MutableLiveData<Int>()
    val accentColor = MutableLiveData<Pair<Int, ButtonColorStyle>>()
    val updatedEvent = LiveEvent<Unit>()

    init {
        // An empty ObjectRef's element is null, so the ?.let save is skipped and nothing is
        // signalled.
        loadColorBackgroundButton(color = Ref.ObjectRef())
        loadColorStrokeButton(color = Ref.ObjectRef())
        loadColorAccentButton(color = Ref.ObjectRef())
    }

    fun loadColorBackgroundButton(color: Ref.ObjectRef<Int>) {
        launchFrom {
            color.element
                ?.let {
                    appPreferencesRepository.setButtonBackgroundColor(value = it)
                    updatedEvent.postValue(Unit)
                }
            // The posted value is read back from preferences after any save, not taken from the
            // argument.
            backgroundColor.postValue(appPreferencesRepository.getButtonBackgroundColor())
        }
    }

    fun loadColorStrokeButton(color: Ref.ObjectRef<Int>) {
        launchFrom {
            color.element
                ?.let {
                    appPreferencesRepository.setShadowButtonColor(value = it)
                    updatedEvent.postValue(Unit)
                }
            strokeColor.postValue(appPreferencesRepository.getShadowButtonColor())
        }
    }

    fun loadColorAccentButton(color: Ref.ObjectRef<Int>) {
        launchFrom {
            color.element
                ?.let {
                    appPreferencesRepository.setAccentButtonColor(value = it)
                    updatedEvent.postValue(Unit)
                }
            // Pairs the accent color with getButtonIcon's style so observers get both in one
            // update.
            accentColor.postValue(
                Pair(
                    appPreferencesRepository.getAccentButtonColor(),
                    appPreferencesRepository.getButtonIcon()
                )
            )
        }
    }
}
