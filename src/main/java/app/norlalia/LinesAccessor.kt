/*
 * Casts the input to a TextPage and returns its lines.
 */
package app.norlalia

import ocr.TextPage

object LinesAccessor : (Any?) -> Any? {
    override fun invoke(input: Any?)
            = (input as TextPage).lines
}
