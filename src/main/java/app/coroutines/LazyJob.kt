package app.coroutines

import app.obsalix.CoroutineLaunchLazyBuilder
import app.ui2.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers

/**
 * A view model's job, built now and launched on the main thread when start is called, so its
 * hooks may set LiveData values directly; failures and cancellation go to the view model.
 */
fun <T> BaseViewModel.lazyJob(block: suspend CoroutineScope.() -> T) =
    CoroutineLaunchLazyBuilder(Dispatchers.Main, CoroutineStart.DEFAULT, block, this, coroutineContext)
