package app.keyboard3

import android.app.Application
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KeyboardScopedPresenterTest {
    /** Keys typed one after another land in order, at the cursor, as the letter keyboard commits them. */
    @Test
    fun typedKeysKeepTheirOrder() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val editor = EditText(context).apply { setText("Fire&Water"); setSelection(4) }
        val ic = editor.onCreateInputConnection(EditorInfo())
        val presenter = KeyboardScopedPresenter(context)
        for (key in listOf(",", "1", "2")) presenter.commitText(ic, key) {}
        assertEquals("Fire,12&Water", editor.text.toString())
    }
}
