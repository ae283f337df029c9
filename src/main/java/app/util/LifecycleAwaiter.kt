/*
 * Returns at once when the lifecycle is already at STARTED or later. Otherwise it suspends with an
 * observer, built around the continuation, registered on the lifecycle, and removes that observer
 * when the suspension ends, whether it resumed, failed or was cancelled.
 */
package app.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import coil.util.`_Lifecycles$awaitStarted$2$1`
import com.google.android.gms.internal.ads.dq0
import kotlinx.coroutines.suspendCancellableCoroutine

object LifecycleAwaiter {
    suspend fun awaitStarted(owner: Lifecycle) {
        if (owner.currentState.compareTo(Lifecycle.State.STARTED) >= 0) return
        var observer: LifecycleObserver? = null
        try {
            suspendCancellableCoroutine<Unit> { cont ->
                val obs = `_Lifecycles$awaitStarted$2$1`(cont)
                observer = obs
                owner.addObserver(obs)
            }
        } finally {
            observer?.let { owner.removeObserver(it) }
        }
    }

    val POOL : dq0 = dq0(25)
}
