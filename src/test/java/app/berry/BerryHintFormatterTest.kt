package app.berry

import android.app.Application
import android.text.style.ImageSpan
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BerryHintFormatterTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val formatter = BerryHintFormatter(context, context.resources)

    private fun spans(text: android.text.Spanned) =
        text.getSpans(0, text.length, ImageSpan::class.java).map { text.getSpanStart(it) }.sorted()

    /** A named berry gets its one icon; the longer name wins over the shorter one inside it. */
    @Test
    fun namedBerryGetsItsIconBeforeTheName() {
        val hint = formatter.formatHint("Feed a Silver Pine Berry")
        assertEquals("Feed a * Silver Pine Berry", hint.toString())
        assertEquals(listOf(7), spans(hint))
    }

    /** A hint naming berries in general gets all five berry icons. */
    @Test
    fun genericBerryGetsAllFiveIcons() {
        val hint = formatter.formatHint("Use 3 berries")
        assertEquals("Use 3 * * * * * berries", hint.toString())
        assertEquals(listOf(6, 8, 10, 12, 14), spans(hint))
    }

    @Test
    fun hintWithoutBerryIsLeftAsIs() {
        assertEquals(listOf<Int>(), spans(formatter.formatHint("Catch 5 monsters")))
    }
}
