package app.reflect

/**
 * Formats a map entry as `key=value`, printing array values element by element.
 */
object MapEntryFormatter : Function1<Map.Entry<Any?, Any?>, CharSequence> {

    override fun invoke(entry: Map.Entry<Any?, Any?>): CharSequence {
        // The cast throws for a null or non-String key.
        val key: String = entry.key as String
        val value: Any? = entry.value

        // contentToString lists elements, such as [1, 2], instead of a type and hash. A null value
        // prints as null.
        val valueString: String = when (value) {
            is BooleanArray -> value.contentToString()
            is CharArray -> value.contentToString()
            is ByteArray -> value.contentToString()
            is ShortArray -> value.contentToString()
            is IntArray -> value.contentToString()
            is FloatArray -> value.contentToString()
            is LongArray -> value.contentToString()
            is DoubleArray -> value.contentToString()
            is Array<*> -> value.contentToString()
            else -> value.toString()
        }

        return "$key=$valueString"
    }
}
