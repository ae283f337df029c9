/*
 * Observes a lifecycle owner through annotated resume, pause and destroy handlers. On destroy it
 * removes itself from the owner's lifecycle.
 */
package dev.icerock.moko.mvvm.dispatcher

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

class EventsDispatcherBindObserver : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun connectListener(): Unit = throw NullPointerException()

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun disconnectListener(): Unit = throw NullPointerException()

    /**
     * The owner parameter gives the handler the lifecycle it is registered on without the observer
     * storing any reference.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroyed(source: LifecycleOwner) = source.lifecycle.removeObserver(this)
}
