/*
 * Checks that NotDigitsFilter and MultiCharFilter, used in turn as list predicates, drop 1500, the
 * empty line and x. They keep Ember Fox and CP 120 in order, so a line with digits survives when
 * it holds other text.
 */
package app.ocr2

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OcrTextFiltersTest {

    @Test
    fun recognisedTextKeepsWordsAndDropsNumbersAndSingleCharacters() {
        val lines = listOf("1500", "", "x", "Ember Fox", "CP 120")
        assertEquals(listOf("Ember Fox", "CP 120"), lines.filter(NotDigitsFilter).filter(MultiCharFilter))
    }
}
