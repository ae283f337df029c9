package app.persistence

import app.data.AppDatabase

/**
 * Runs [body] in one transaction of the database, on the calling thread: it commits when [body]
 * returns and rolls back when it throws. Being inline, [body] may call suspend functions that stay
 * on this thread (a withContext to the dispatcher already running does not switch threads).
 */
inline fun <R> AppDatabase.withTransaction(body: () -> R): R {
    val transaction = beginTransaction()
    var successful = false
    try {
        val result = body()
        successful = true
        return result
    } finally {
        transaction.end(successful)
    }
}
