/*
 * Keeps the keyword preference rows in step with the stored values and sets up their edit fields.
 */
package listeners

import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.preference.EditTextPreference

/**
 * Shows the stored first keyboard keyword in its preference row. A missing row (null) is skipped.
 */
open class Keyword0Observer(
    private val preference: EditTextPreference?,
    private val fragment: Fragment
) : Observer<String> {
    /**
     * The text and the summary get the same value, so the row shows what the dialog will open
     * with.
     */
    override fun onChanged(value: String) {
        preference?.text = value
        preference?.summary = value
    }
}

/** The same for the second keyword. */
class Keyword1Observer(preference: EditTextPreference?, fragment: Fragment) : Keyword0Observer(preference, fragment)

/** Keywords are one line; the cursor starts after the current text. */
object KeywordSummaryProvider : EditTextPreference.OnBindEditTextListener {
    /**
     * Runs each time the edit dialog binds its text field.
     */
    override fun onBindEditText(editText: EditText) {
        // Single-line mode keeps Enter from adding a line break to the keyword.
        editText.isSingleLine = true
        // Puts the cursor at the end; for text of length 5, the selection is 5.
        editText.setSelection(editText.text.length)
    }
}
