package app.keyboard2

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import app.keyboard3.KeywordKeyboardPresenter
import app.keyboard3.lateInitTextCallback
import app.keyboard3.lateInitTextWithSpannable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.list.BindingViewHolder

import app.ui.binding.KeyboardKeywordBinding
import com.lornetec.pocketquest.view.service.ClipboardInputMethodService

class KeywordKeyboardHolder(
  parent: ViewGroup,
  @JvmField val service: ClipboardInputMethodService
) : BindingViewHolder<KeyboardKeywordBinding, Any>(parent, KeyboardKeywordBindingInflater) {
  init {
    // Safe call because the binding field is nullable, so this button may be absent from some
    // layouts.
    binding.alphabetButton?.setOnClickListener { commitText(this, it) }
    binding.number0Button.setOnClickListener { commitText(this, it) }
    binding.number1Button.setOnClickListener { commitText(this, it) }
    binding.number2Button.setOnClickListener { commitText(this, it) }
    binding.number3Button.setOnClickListener { commitText(this, it) }
    binding.number4Button.setOnClickListener { commitText(this, it) }
    binding.number5Button.setOnClickListener { commitText(this, it) }
    binding.number6Button.setOnClickListener { commitText(this, it) }
    binding.number7Button.setOnClickListener { commitText(this, it) }
    binding.number8Button.setOnClickListener { commitText(this, it) }
    binding.number9Button.setOnClickListener { commitText(this, it) }
    binding.atButton.setOnClickListener { commitText(this, it) }
    binding.commaButton.setOnClickListener { commitText(this, it) }
    binding.ampersandButton.setOnClickListener { commitText(this, it) }
    binding.minusButton.setOnClickListener { commitText(this, it) }
    // Appends "*" to the button text instead of committing the text alone.
    binding.exclamationMarkButton.setOnClickListener { commitWildcard(this, it) }

    // Only digits 0 to 4 delete a word on long press; minus clears everything.
    binding.number0Button.setOnLongClickListener { deleteWordText(this) }
    binding.number1Button.setOnLongClickListener { deleteWordText(this) }
    binding.number2Button.setOnLongClickListener { deleteWordText(this) }
    binding.number3Button.setOnLongClickListener { deleteWordText(this) }
    binding.number4Button.setOnLongClickListener { deleteWordText(this) }
    binding.minusButton.setOnLongClickListener { deleteAll(this) }

    binding.closeImageView.setOnClickListener { switchTtsEnabled(this) }

    binding.deleteImageView.setOnClickListener { hide(this) }

    binding.backspaceImageView.setOnClickListener { deletePreviousWord(this) }
    binding.nextSpaceImageView.setOnClickListener { switchSoundEnabled(this) }

    // Setting isChecked in setEntity also fires this, after entity is already assigned.
    binding.selectAllSwitch.setOnCheckedChangeListener { _, value ->
      (entity as KeywordKeyboardPresenter).setSelectAll(value)
    }

    binding.selectAllTextView.setOnClickListener {
      binding.selectAllSwitch.toggle()
    }

    binding.keyword0Button.setOnClickListener { buttonTextAsKeyword(this, binding.keyword0Button.text) }
    binding.keyword1Button.setOnClickListener { buttonTextAsKeyword(this, binding.keyword1Button.text) }

    binding.switchKeyboardImageView.setOnClickListener { switchKeyboardView(this) }
  }

  override fun setEntity(`val`: Any) {
    // Any other entity type throws ClassCastException.
    val entity = `val` as KeywordKeyboardPresenter
    this.entity = entity
    binding.keyword0Button.text = entity.keyboardPreferences.keyword0
    binding.keyword1Button.text = entity.keyboardPreferences.keyword1
    binding.selectAllSwitch.isChecked = entity.keyboardPreferences.isReplaceAllEnabled

    // The bottom ad space is hidden when ads are disabled
    if (service.viewModel.purchaseRepository.isAdFree()) {
      service.binding.adBottomSpace.visibility = View.GONE
    } else {
      service.binding.adBottomSpace.visibility = View.VISIBLE
      service.viewModel.loadAd()
    }

    setEntityClipboard(entity)

    entity.observeClipboard {
      setEntityClipboard(entity)
    }
  }

  /** The entity, a KeywordKeyboardPresenter, under the name the click handlers read it by. */
  fun getPresenter(): Any = entity

  /** The clip on the first clipboard key as it was copied; the key shows it with line breaks. */
  private var clipboard0Text = ""

  /**
   * Shifts the first clipboard button's text to the second only when the new text differs,
   * ignoring newlines. Example: "a\nb" and "ab" count as equal, so nothing changes.
   */
  private fun setEntityClipboard(presenter: KeywordKeyboardPresenter) {
    val clipboardText = presenter.getClipboardText()
    // A null button text is treated as empty.
    val otherText = binding.clipboard0MaterialButton.text ?: ""
    if (clipboardText.replace("\n", "") != otherText.toString().replace("\n", "")) {
      binding.clipboard1MaterialButton.text = otherText
      binding.clipboard0MaterialButton.text = clipboardText
      // INVISIBLE keeps the button's space, so the layout does not shift.
      binding.clipboard1MaterialButton.visibility = if (otherText.isEmpty()) {
        View.INVISIBLE
      } else {
        View.VISIBLE
      }
      binding.clipboard0MaterialButton.visibility = if (clipboardText.isEmpty()) {
        View.INVISIBLE
      } else {
        View.VISIBLE
      }
      // The click listeners capture the texts from this update, not later ones; the second key
      // pastes the previous clip's own text, not the first key's display form with its line breaks.
      binding.clipboard0MaterialButton.setOnClickListener(EntityPrimaryTextClickHandler(presenter, this, clipboardText))
      binding.clipboard1MaterialButton.setOnClickListener(EntityTextClickHandler(presenter, this, clipboard0Text))
      clipboard0Text = clipboardText
      // The type names in the first button's text then show as their pictures.
      presenter.launch {
        val hints = presenter.lateInitTextWithSpannable()
        withContext(Dispatchers.Main) { lateInitTextCallback(hints, ClipboardTextSetter(this@KeywordKeyboardHolder)) }
      }
    }
  }

  companion object {
    const val TYPE_DEFAULT = 0

    /**
     * Uses setText with the button's current text, unlike the other keys, which use commitText.
     */
    private fun buttonTextAsKeyword(holder: KeywordKeyboardHolder, text: CharSequence?) {
      val entity = holder.entity as KeywordKeyboardPresenter
      entity.setText(
        holder.service.currentInputConnection,
        text.toString(),
        HideSelfRequest(holder.service)
      )
    }

    // Falls back to the content description when the button has no text
    @JvmStatic
    fun commitText(holder: KeywordKeyboardHolder, view: View) {
      val entity = holder.entity as KeywordKeyboardPresenter
      // With empty text and no content description, an empty string is committed.
      entity.commitText(
        holder.service.currentInputConnection,
        (view as TextView).text.takeIf { it.isNotEmpty() } ?: view.contentDescription ?: "",
        holder.service::requestHideSelf
      )
    }

    /**
     * Example: text "ab" commits "ab*"; empty text commits just "*".
     */
    @JvmStatic fun commitWildcard(holder: KeywordKeyboardHolder, view: View) {
      val entity = holder.entity as KeywordKeyboardPresenter
      entity.commitText(
        holder.service.currentInputConnection,
        "${(view as TextView).text}*",
        holder.service::requestHideSelf
      )
    }

    /** How far back the word keys look for the word before the cursor. */
    private const val WORD_LOOKBACK = 100

    /**
     * Deletes the word before the cursor with the separators after it, e.g. "fire&shiny," becomes
     * "fire&". Nothing happens at the start of the field.
     */
    private fun deletePreviousWord(holder: KeywordKeyboardHolder) {
      val ic = holder.service.currentInputConnection
      val before = ic.getTextBeforeCursor(WORD_LOOKBACK, 0) ?: return
      var start = before.length
      while (start > 0 && !before[start - 1].isLetterOrDigit()) start--
      while (start > 0 && before[start - 1].isLetterOrDigit()) start--
      ic.deleteSurroundingText(before.length - start, 0)
    }

    /** The long press on a digit: deletes the previous word and consumes the press. */
    private fun deleteWordText(holder: KeywordKeyboardHolder): Boolean {
      deletePreviousWord(holder)
      return true
    }

    /** The long press on minus: clears the whole field, as a full replace does. */
    private fun deleteAll(holder: KeywordKeyboardHolder): Boolean {
      holder.service.currentInputConnection.deleteSurroundingText(Int.MAX_VALUE, Int.MAX_VALUE)
      return true
    }

    /** The close key: sends Done to the editor, hides the keyboard and vibrates. */
    private fun switchTtsEnabled(holder: KeywordKeyboardHolder) = InsertClickHandler(holder).onClick(holder.itemView)

    /** Hides the keyboard and leaves the editor as it is. */
    private fun hide(holder: KeywordKeyboardHolder) {
      holder.service.requestHideSelf(0)
    }

    /** The next-space key: deletes the character after the cursor. */
    private fun switchSoundEnabled(holder: KeywordKeyboardHolder) {
      holder.service.currentInputConnection.deleteSurroundingText(0, 1)
      (holder.entity as KeywordKeyboardPresenter).vibrate()
    }

    /** Moves to the next input method (logged); SwitchKeyboardClickHandler covers the older APIs. */
    private fun switchKeyboardView(holder: KeywordKeyboardHolder) = SwitchKeyboardClickHandler(holder).onClick(holder.itemView)
  }
}
