package app.value

import app.cash.sqldelight.db.QueryResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The values that the app's queries hand to SQLDelight as its QueryResult. */
class QueryValueTest {
    @Test
    fun syncValueIsReadAtOnceAndAsyncValueOnlyThroughAwait() {
        val sync: QueryResult<Any?> = SyncValue(listOf("a", "b"))
        assertEquals(listOf("a", "b"), sync.value)
        assertEquals(listOf("a", "b"), runBlocking { sync.await() })

        val getter: suspend () -> Any? = { 42 }
        @Suppress("UNCHECKED_CAST")
        val async: QueryResult<Any?> = AsyncValue(getter as Function1<Any?, Any?>)
        assertEquals(42, runBlocking { async.await() })
        assertThrows(IllegalStateException::class.java) { async.value }
    }
}
