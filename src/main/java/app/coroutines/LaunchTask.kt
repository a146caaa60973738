/*
 * Splits a view model coroutine into build then start, so preStart can be set after launchTask
 * returns and before start launches the job.
 */
package app.coroutines

import app.obsalix.runWithFailureCallback
import app.ui2.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A view model's task, run on the view model's scope on the main thread once start is called (so
 * it may set LiveData values directly): preStart first, then the body; failures and cancellation
 * go to the view model's callback, and onEnd runs last whatever happened.
 */
class ViewModelTask(
    private val viewModel: BaseViewModel,
    private val body: suspend CoroutineScope.() -> Unit,
) {
    var preStart: (suspend CoroutineScope.() -> Unit)? = null

    /**
     * Each start call launches a new job; onEnd sits in finally, so it runs even when the body
     * throws or the job is cancelled.
     */
    fun start(onEnd: () -> Unit): Job = viewModel.launch(Dispatchers.Main) {
        try {
            runWithFailureCallback(preStart, body, viewModel)
        } finally {
            onEnd()
        }
    }
}

fun BaseViewModel.launchTask(body: suspend CoroutineScope.() -> Unit) = ViewModelTask(this, body)
