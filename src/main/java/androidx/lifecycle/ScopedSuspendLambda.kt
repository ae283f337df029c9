/*
 * Runs block with this scope as receiver and returns when it finishes.
 */
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.scopedSuspendLambda(block: suspend CoroutineScope.() -> Unit) {
    val scope = this
    scope.block()
}
