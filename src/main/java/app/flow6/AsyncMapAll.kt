/*
 * Runs block on every item concurrently on Dispatchers.Default and returns the results in input
 * order; one failure cancels the others.
 */
package app.flow6

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

suspend fun asyncMapAll(list: List<Any?>, block: suspend (Any?) -> Any?): List<Any?> = coroutineScope {
    list.map { item ->
        async(Dispatchers.Default) {
            block(item)
        }
    }.awaitAll()
}
