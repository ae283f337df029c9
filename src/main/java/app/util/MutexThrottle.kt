package app.util

import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex

/**
 * Runs [block] unless another run holds the mutex, and keeps it held for [periodMillis] after, so
 * calls within that time are dropped. The customer form's back press calls it.
 */
suspend fun Mutex.throttle(periodMillis: Long, block: suspend () -> Unit) {
    if (!tryLock()) return
    try {
        block()
        delay(periodMillis)
    } finally {
        unlock()
    }
}
