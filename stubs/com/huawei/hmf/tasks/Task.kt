// Stand-in for the HMS task library (not served here): it hands the work on to the served Play
// services tasks library, whose tasks run and complete for real.
package com.huawei.hmf.tasks

import java.util.concurrent.Executor

fun interface OnSuccessListener<TResult> {
    fun onSuccess(result: TResult)
}

fun interface OnFailureListener {
    fun onFailure(e: Exception)
}

fun interface OnCompleteListener<TResult> {
    fun onComplete(task: Task<TResult>)
}

/**
 * Offers only listeners that take an executor; HMS's Task also has getResult, isSuccessful and
 * listeners without one.
 */
class Task<TResult> internal constructor(private val task: com.google.android.gms.tasks.Task<TResult>) {
    fun addOnSuccessListener(executor: Executor, listener: OnSuccessListener<TResult>) = apply {
        task.addOnSuccessListener(executor) { listener.onSuccess(it) }
    }

    fun addOnFailureListener(executor: Executor, listener: OnFailureListener) = apply {
        task.addOnFailureListener(executor) { listener.onFailure(it) }
    }

    fun addOnCompleteListener(executor: Executor, listener: OnCompleteListener<TResult>) = apply {
        task.addOnCompleteListener(executor) { listener.onComplete(this) }
    }
}
