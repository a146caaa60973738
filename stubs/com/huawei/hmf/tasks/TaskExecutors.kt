// Stand-in for the HMS task library (not served here): the UI thread executor is the served Play
// services tasks library's main thread executor.
package com.huawei.hmf.tasks

import java.util.concurrent.Executor

object TaskExecutors {
    @JvmStatic
    fun uiThread(): Executor = com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD
}
