// SuspendLambda and throwOnFailure are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.lornetec.pocketquest.data.raw.entity.rocket

import com.lornetec.pocketquest.data.raw.entity.VersionNetworkEntity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KTypeProjection
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/**
 * Decodes a JSON string into a VersionNetworkEntity typed with RocketHintNetworkEntity, shaped as
 * a two-argument suspend lambda over a CoroutineScope. Each invoke or create builds a new instance
 * that carries the same json and input, and the body runs to completion without ever suspending.
 */
internal class RocketHintParseCoroutine(
    private val json: Json,
    private val input: String,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation),
    Function2<CoroutineScope, Continuation<Any?>?, Any?> {
    /**
     * Runs the body at once with a successful Unit result, so the parsed object or any decode
     * error reaches the caller directly.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>?): Any? {
        return RocketHintParseCoroutine(json, input, p2).invokeSuspend(Result.success(Unit))
    }

    /**
     * The value argument is ignored; only the completion is kept for the new instance.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return RocketHintParseCoroutine(json, input,  completion as Continuation<Any?>?)
    }

    /**
     * throwOnFailure rethrows a failed resume before decoding; the serializer is looked up for the
     * invariant generic type built at runtime.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.throwOnFailure()

        return json.decodeFromString(
            json.serializersModule.serializer(
            Reflection.typeOf(
                VersionNetworkEntity::class.java,
                KTypeProjection.invariant(Reflection.typeOf(RocketHintNetworkEntity::class.java))
            )
        ), input)
    }
}
