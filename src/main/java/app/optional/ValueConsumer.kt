/*
 * Accepts one nullable value of any type, returning nothing.
 */
package app.optional

interface ValueConsumer {
    public fun accept(value: Any?)
}
