// Stand-in for the HMS task library (not served here): background work runs through the served
// Play services tasks library.
package com.huawei.hmf.tasks

import java.util.concurrent.Callable
import java.util.concurrent.Executors

object Tasks {
    private val background = Executors.newCachedThreadPool()

    @JvmStatic
    fun <TResult> callInBackground(callable: Callable<TResult>): Task<TResult> =
        Task(com.google.android.gms.tasks.Tasks.call(background, callable))
}
