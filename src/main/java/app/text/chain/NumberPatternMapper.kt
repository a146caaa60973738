/*
 * Builds a Regex in which each literal $d matches one or more digits.
 */
package app.text.chain

internal object NumberPatternMapper : (String) -> Regex {
    override fun invoke(pattern: String): Regex {
        return Regex(pattern.replace("\$d", "\\d+"))
    }
}
