/*
 * Fetches and uploads expenses through the given client, reading one page per call, and returns
 * each outcome as a Result so that request and decoding errors come back as failures instead of
 * being thrown.
 */
package app.expenses

import api.model.ApiResponse
import api.model.PaginationResponse
import kotlinx.datetime.Instant
import expense.model.Expense
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody

class ExpenseRepository(val client: HttpClient) {

    @Suppress("UNCHECKED_CAST")
    @JvmName("fetchExpenses")
    suspend fun fetchExpenses(lastSyncedAt: Instant?, page: Int): Result<PaginationResponse<List<Expense>>> = runCatching {
        client.get("api/sync/expenses") {
            parameter("page", page)
            // A null lastSyncedAt leaves this parameter out; null data makes the cast below throw,
            // reported as failure.
            parameter("last_synced_at", lastSyncedAt)
        }.body<ApiResponse<PaginationResponse<List<Expense>>>>().data as PaginationResponse<List<Expense>>
    }

    @JvmName("saveExpenses")
    suspend fun saveExpenses(expenses: List<Expense>): Result<Unit> = runCatching {
        client.post("api/sync/expenses") {
            // The list is sent wrapped in ExpensesToUpdate, not as a bare array.
            setBody(ExpensesToUpdate(expenses))
        }
    }
}
