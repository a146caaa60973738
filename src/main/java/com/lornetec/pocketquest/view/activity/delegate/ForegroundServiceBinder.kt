/*
 * Binds to ForegroundService while the activity is started and releases the binding when it stops.
 * It exposes the binder and its flying layout while connected. Registering in init makes onStart
 * bind, unless a bind is pending or one is already connected, and start observing binderLiveEvent.
 * onStop calls unbind, which drops the connection and stops observing. shouldUnbind handles a
 * connection that arrives after onStop: the new binder is unbound again right after onBound runs.
 */
package com.lornetec.pocketquest.view.activity.delegate

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.base.BaseActivity
import com.lornetec.pocketquest.view.service.ForegroundService
import app.event.LiveEvent
import app.screenshot.listeners.ForegroundBinderObserver
import com.lornetec.pocketquest.view.widget.fly.FlyingLayout

/**
 * Keeps a [ForegroundService] binding tied to the activity lifecycle.
 */
open class ForegroundServiceBinder(
    @JvmField val activity: BaseActivity<*, *>,
    private val binderLiveEvent: LiveEvent<Unit>
) {


    /**
     * Protected so subclasses can read the raw binder, which is set and cleared only by the
     * connection and unbind.
     */
    protected var serviceBinder: ForegroundService.ForegroundBinder? = null

    /** The bound service's binder, null while not connected. */
    val binder: ForegroundService.ForegroundBinder?
        get() = serviceBinder

    /** The service's flying button, null while not connected or not shown. */
    val flyingLayout: FlyingLayout?
        get() = serviceBinder?.flyingLayout

    // set when bindService is called, cleared once the service connects
    private var isBinding: Boolean = false

    // when set, a connection that arrives is unbound right away
    private var shouldUnbind: Boolean = true

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // Assumes the service returns this binder type; any other binder throws
            // ClassCastException.
            service as ForegroundService.ForegroundBinder
            serviceBinder = service
            service.bound = true
            isBinding = false //  clear the pending
            // onBound runs before the late-unbind check, so subclasses see the binder even when it
            // is dropped right after.
            onBound()
            // The null check matters if onBound itself called unbind(), which has already unbound
            // and cleared the binder.
            if (shouldUnbind && serviceBinder != null) {
                activity.unbindService(this)
                serviceBinder = null
            }
        }

        override fun onServiceDisconnected(className: ComponentName) {
            // isBinding is not reset here; the system may reconnect through the same connection.
            serviceBinder = null
        }
    }

    private val binderCallback = ForegroundBinderObserver(this)

    private val lifecycleObserver = object : DefaultLifecycleObserver {

        override fun onStart(owner: LifecycleOwner) {
            shouldUnbind = false // reset the unbind
            // bind to service
            if (!isBinding && serviceBinder == null) {
                activity.bindService(
                    ForegroundService.intentFactory.createIntent(activity, null),
                    connection, Context.BIND_AUTO_CREATE
                )
            }
            isBinding = true
            // observeForever is not tied to the lifecycle, so unbind is the only place the
            // observer is removed.
            binderLiveEvent.observeForever(binderCallback)
        }

        override fun onStop(owner: LifecycleOwner) {
            unbind()
        }

        override fun onPause(owner: LifecycleOwner) {
            serviceBinder?.let { it.bound = false }
        }

        override fun onResume(owner: LifecycleOwner) {
            serviceBinder?.let { it.bound = true }
        }

        override fun onDestroy(owner: LifecycleOwner) {
            // Detaches this observer so the destroyed activity holds no reference to it.
            activity.lifecycle.removeObserver(this)
        }
    }

    init {
        activity.lifecycle.addObserver(lifecycleObserver)
    }

    open fun unbind() {
        // Set first, so a connection still pending when unbind runs is dropped as soon as it
        // arrives.
        shouldUnbind = true
        if (serviceBinder != null) {
            activity.unbindService(connection)
            serviceBinder = null
        }
        binderLiveEvent.removeObserver(binderCallback)
    }

    /**
     * Hook for subclasses, called on the main thread each time the service connects.
     */
    open fun onBound() {}


}
