/*
 * Casts the input to a list and reports whether it holds any element.
 */
package app.norlalia

object NotEmptyCheck : (Any?) -> Any? {
    override fun invoke(input: Any?)
            = (input as List<*>).isNotEmpty()
}
