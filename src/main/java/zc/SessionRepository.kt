/*
 * Implements SessionSource by forwarding each call, with its arguments unchanged, to one method of
 * either the SessionStore or the OrderSyncClient, adding no caching, validation or error handling
 * of its own.
 */
package zc

import app.orders.SessionStore
import app.orders2.OrderSyncClient
import kotlinx.datetime.Instant
import orders2.OrderFilter
import wf.SessionSource
import app.period.DatePeriod
import java.util.UUID

/** Sends session calls to the local store and order calls to the remote client. */
class SessionRepository(
    private val database: SessionStore,
    private val remote: OrderSyncClient,
) : SessionSource {
    /**
     * Expression bodies make each override's return type whatever the delegated store or client
     * call returns.
     */
    override suspend fun deleteSessions(session: Set<Any>) =
        database.deleteAll(session)

    override suspend fun updateTitle(title: String, session: UUID) =
        database.renameEntry(title,session)

    override suspend fun clearAll() =
        database.loadSnapshot()

    override suspend fun markRead(session:UUID) =
        database.findByUuid(session)

    /**
     * With a block body and no declared type this returns Unit, so it compiles only while saveAll
     * also returns Unit.
     */
    override suspend fun flushQueue(snapshot:ArrayList<Any>){
        return database.saveAll(snapshot)
    }

    override suspend fun insertEvent(session:DatePeriod,payload:OrderFilter,sequence:Int?,type:String) =
        database.upsertRecord(session,payload,sequence,type)

    override suspend fun removeSession(session: UUID) =
        database.fetchRevision(session)

    override suspend fun countSessions() =
        database.pruneExpired()

    override suspend fun loadSession(session: UUID) =
        database.fetchSession(session)

    override suspend fun syncBatch(session: List<Any>) =
        database.removeItems(session)

    /**
     * Unlike the surrounding key and session calls, this one goes to the remote client.
     */
    override suspend fun lookupByKey(handle: String) =
        remote.exportInvoices(handle)

    override suspend fun archiveSession(session: UUID) =
        database.deleteByUuid(session)

    override suspend fun insertAll(session: ArrayList<Any>) =
        database.insertAll(session)

    /**
     * Nulls in label or session are passed straight through, so any handling of them rests with
     * the store.
     */
    override suspend fun renameSession(label: String?, session: UUID?) =
        database.updateTitle(label,session)

    override suspend fun saveSnapshot(period: DatePeriod, session: UUID?) =
        database.saveEntry(period,session)

    override suspend fun fetchPage(session: Instant,page:Int) =
        remote.fetchOrdersPage(session,page)

    override suspend fun replaceAll(session: List<Any>) =
        remote.syncOrders(session)
}
