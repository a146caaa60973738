/*
 * post wraps postValue, which delivers on the main thread; values posted before delivery collapse
 * to the last one.
 */
package app.event

import androidx.lifecycle.MutableLiveData

/**
 * LiveData for one-off signals: errors, refresh and dismiss events, and the foreground service's
 * binder signal. post hands a value over from any thread.
 */
open class LiveEvent<T> : MutableLiveData<T>() {

    fun post(value: T) = postValue(value)
}
