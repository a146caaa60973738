/*
 * Drives the clipboard input method against a real EditText. The test connects the service's input
 * connection to the editor, builds the input view, and lays it out 1080 px wide at the keyboard's
 * height. It presses keys through the view holders of the pager's inner RecyclerView and reads the
 * editor's text. The keyword page at position 1 comes first, then the key page at 0, then the
 * clipboard keys. Those keys are filled by setting primary clips and polling with awaitMain until
 * their labels change.
 */
package com.lornetec.pocketquest.view.service

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethod
import android.widget.EditText
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.keyboard2.KeyboardKeyHolder
import app.keyboard2.KeywordKeyboardHolder
import com.lornetec.pocketquest.R
import com.lornetec.pocketquest.awaitMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class ClipboardInputMethodServiceTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun keysTypeAndClipboardKeyReplacesTheFieldWhenReplaceAllIsOn() {
        val app = RuntimeEnvironment.getApplication()
        // The overlay permission is granted before the service starts.
        ShadowSettings.setCanDrawOverlays(true)
        val editor = EditText(app)
        val info = EditorInfo()
        val service = Robolectric.buildService(ClipboardInputMethodService::class.java).create().get()
        (service.onCreateInputMethodInterface() as InputMethod).startInput(editor.onCreateInputConnection(info), info)
        val root = service.onCreateInputView()
        service.onStartInputView(info, false)
        fun layOut() {
            // 1080 px is 360 dp at xxhdpi, three pixels per dp; both sizes are exact, so the pages
            // get the keyboard's real bounds.
            root.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(app.resources.getDimensionPixelSize(R.dimen.keyboard_height), MeasureSpec.EXACTLY))
            root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        }
        // Each key's edges must lie within its page, or the key would be clipped.
        fun assertKeysOnPage(page: ViewGroup) = page.children.forEach {
            assertTrue("$it lies off the page", it.left >= 0 && it.top >= 0 && it.right <= page.width && it.bottom <= page.height)
        }
        layOut()
        val pager = service.binding.viewPager
        // The pager's first child is its inner RecyclerView, where page holders are looked up by
        // adapter position.
        val list = pager.getChildAt(0) as RecyclerView

        // The keyword page opens first; a keyword takes the field's place.
        val keyword = list.findViewHolderForAdapterPosition(1) as KeywordKeyboardHolder
        assertKeysOnPage(keyword.binding.root)
        keyword.binding.keyword0Button.performClick()
        val first = app.getString(R.string.preference_settings_keyboard_keyword_0_value)
        assertEquals(first, editor.text.toString())

        // Moving without smooth scrolling, then laying out again, binds and places the key page
        // before its holder is read.
        pager.setCurrentItem(0, false)
        layOut()
        val keys = list.findViewHolderForAdapterPosition(0) as KeyboardKeyHolder
        assertKeysOnPage(keys.binding.root)
        keys.binding.buttonPercent.performClick()
        keys.binding.buttonA.performLongClick()
        // The field keeps the keyword, then "%" from the tap and "A" from the long press.
        assertEquals("$first%A", editor.text.toString())
        keys.binding.closeImage.performClick()
        // The close key returns the pager to the keyword page at position 1.
        assertEquals(1, pager.currentItem)

        // The second clipboard key holds the earlier clip, shown with a line break at "&!".
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("", "Dragon&!Ice"))
        // Polls until the first clipboard key shows the line break that "&!" becomes.
        awaitMain("the clipboard keys did not update") { keyword.binding.clipboard0Button.text.takeIf { "\n" in it } }
        clipboard.setPrimaryClip(ClipData.newPlainText("", "Fire"))
        // After a second clip arrives, the earlier clip moves to the second key, so the test waits
        // until that key has text.
        awaitMain("the clipboard keys did not update") { keyword.binding.clipboard1Button.text.takeIf { it.isNotEmpty() } }
        keyword.binding.selectAllTextView.performClick()
        keyword.binding.clipboard1Button.performClick()
        // With select-all on, the clip replaces the whole field, and the inserted text keeps "&!"
        // rather than the shown line break.
        assertEquals("Dragon&!Ice", editor.text.toString())

        // A one-character clip leaves the cursor after it, so the next key follows it.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "7"))
        // Polls until the first clipboard key shows the new one-character clip.
        awaitMain("the clipboard keys did not update") { keyword.binding.clipboard0Button.text.takeIf { it.toString() == "7" } }
        keyword.binding.clipboard0Button.performClick()
        pager.setCurrentItem(0, false)
        layOut()
        keys.binding.buttonPercent.performClick()
        // "7%" shows that the clip replaced the field and that the percent key typed after the 7.
        assertEquals("7%", editor.text.toString())
    }
}
