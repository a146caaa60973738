// SuspendLambda and throwOnFailure are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.lornetec.pocketquest.data.raw.entity.story.value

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
 * Coroutine body of arity two with no suspension point, so its result comes back directly.
 */
internal class StoryValueParseCoroutine(
    private val json: Json,
    private val input: String,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation),
    Function2<CoroutineScope, Continuation<Any?>?, Any?> {
    /**
     * The copy made here starts its body at once. Because the body never suspends, the return
     * value is the decoded object or a thrown exception, never a suspended marker.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>?): Any? {
        // Runs the body on a new instance so p2 becomes its completion. The scope argument is
        // ignored.
        return StoryValueParseCoroutine(json, input, p2).invokeSuspend(Result.success(Unit))
    }

    /**
     * The coroutine machinery calls this to get a fresh instance bound to completion. The value
     * argument, the receiver, is dropped because the body never reads the scope.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return StoryValueParseCoroutine(json, input,  completion as Continuation<Any?>?)
    }

    /**
     * Errors from decodeFromString propagate to the caller as exceptions. input must be JSON of a
     * VersionNetworkEntity whose type argument is StoryValueNetworkEntity.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed start result is rethrown before any decoding.
        result.throwOnFailure()

        // Building the parameterized type tells the serializer the StoryValueNetworkEntity
        // argument of VersionNetworkEntity.
        return json.decodeFromString(
            json.serializersModule.serializer(
            Reflection.typeOf(
                VersionNetworkEntity::class.java,
                KTypeProjection.invariant(Reflection.typeOf(StoryValueNetworkEntity::class.java))
            )
        ), input)
    }
}
