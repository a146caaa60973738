/*
 * Wraps one value; toString prints it, for example Empty[42].
 */
package app.optional

class EmptyValue(@JvmField val value: Any?) {
    override fun toString(): String = "Empty[$value]"
}
