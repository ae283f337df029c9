package app.expense.store

import expense.model.Expense
import java.util.UUID

/**
 * The expenses kept in the app's database as their sync uses them, in its one
 * implementation, [ApiRepository]: [fetchItem] marks one deleted, [fetchAll] gives the expenses not
 * yet on the server, [fetchByIds] stores the server's expenses as synced, but for those changed here and not yet
 * sent, and gives the stored ones.
 */
interface ExpenseRepository {
    suspend fun fetchItem(uuid: UUID): Result<Unit>

    suspend fun fetchAll(): Result<List<Expense>>

    suspend fun fetchByIds(ids: List<Expense>): Result<List<Expense>>
}
