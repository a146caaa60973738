/*
 * Shows a clipboard preview as clipboard0Button's label; the holder's binding is cast to
 * KeyboardKeywordBinding, so any other binding throws.
 */
package app.keyboard2

import android.text.SpannableStringBuilder
import app.ui.binding.KeyboardKeywordBinding

// 클립보드 텍스트 설정
class ClipboardTextSetter(private val holder: KeywordKeyboardHolder) : (SpannableStringBuilder) -> Unit {
    override fun invoke(preview: SpannableStringBuilder) {
        (holder.binding as KeyboardKeywordBinding).run {
            clipboard0Button.text = preview
        }
    }
}
