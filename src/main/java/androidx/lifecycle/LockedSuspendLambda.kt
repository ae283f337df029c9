package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex

suspend fun CoroutineScope.lockedSuspendLambda(mutex: Mutex,
                                               block: suspend CoroutineScope.() -> Unit) {
    // Holds the mutex while the block runs in its own child scope.
    mutex.lock(null)
    try {
        // coroutineScope waits for every child that block launches before the finally releases the
        // lock.
        coroutineScope { scopedSuspendLambda(block) }
    } finally {
        mutex.unlock(null)
    }
}
