/*
 * Adapts a Java Consumer to a one-argument Kotlin function that returns Unit.
 */
package app.optional

import java.util.function.Consumer
import kotlin.jvm.internal.Lambda

class ConsumerAction(@JvmField val consumer: Consumer<Any?>) : Lambda<Any?>(1), (Any?) -> Any? {
    @JvmField
    val argument: Any? = null

    /**
     * Passes the value straight to the consumer and returns Unit, so the result carries no data.
     */
    override fun invoke(value: Any?): Any? {
        consumer.accept(value)
        return Unit
    }
}
