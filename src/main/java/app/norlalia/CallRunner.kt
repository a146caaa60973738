/*
 * Holds a task client and an enabled flag, and wraps a Callable and an Executor into a
 * CallableFuture bound to that client. The no-argument constructor starts disabled with a new
 * OcrService as the client.
 */
package app.norlalia

import java.util.concurrent.Callable
import java.util.concurrent.Executor
import ocr2.OcrService
import tasks.CallableFuture
import tasks.ResultFuture
import tasks.TaskOwner

class CallRunner {
    val client: Any
    /**
     * enabled is copied into each future at submit time, so changing it affects only later
     * submissions.
     */
    var enabled: Boolean

    constructor() {
        enabled = false
        client = OcrService()
    }

    constructor(enabled: Boolean, client: TaskOwner) {
        this.enabled = enabled
        this.client = client
    }

    fun submit(callable: Callable<*>, executor: Executor): ResultFuture {
        // client is cast to TaskOwner on every call.
        return CallableFuture(client as TaskOwner, enabled, executor, callable)
    }
}
