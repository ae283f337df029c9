/*
 * Implements SyncSource by forwarding every call to one of two collaborators: fetching pages and
 * uploading go to store, and the remaining local reads and writes go to api. It keeps no state, so
 * the caller sets the order of calls. Where a result is a flow, each emitted list is sorted by
 * name.
 */
package app.coroutine.dispatch

import kotlinx.datetime.Instant

import app.category.CategoryWithProductCategories
import categories.Category
import categories.ProductCategory

import catalog.db.CategoryRepository

import app.category.sync.CategorySyncApi

import java.util.UUID

import kotlinx.coroutines.flow.map

import sync.SyncSource

class SyncRepository(
    private val api: CategoryRepository,
    private val store: CategorySyncApi
) : SyncSource {

    /**
     * Requests one page of categories from the remote store, passing cursor and limit through
     * unchanged.
     */
    override suspend fun applyChange(
        cursor: Instant,
        limit: Int
    ) = store.fetchCategoriesPage(cursor, limit)

    override suspend fun insertNew(
        items: List<UUID>
    ) = api.markCategoriesSynced(items)

    /**
     * Upserts the given categories, together with their product categories, into the local
     * repository.
     */
    override suspend fun updateAll(
        items: List<CategoryWithProductCategories>
    ) = api.upsertCategories(items)

    /** Marks the sent categories synced, each unless it changed since it was read to be sent. */
    suspend fun markSent(items: List<CategoryWithProductCategories>) = api.markSent(items)

    /** Stores the server's categories but for those changed here and not yet sent; the stored ones. */
    suspend fun savePulled(items: List<CategoryWithProductCategories>) = api.savePulled(items)

    /**
     * Reads from the local repository the categories still waiting to be synchronized.
     */
    override suspend fun fetchAll() =
        api.getCategoriesToSynchronize()

    override suspend fun fetchChildren(
        parentId: UUID
    ) = api.deleteCategory(parentId).map { categories ->
        categories.sortedBy { it.name }
    }

    override suspend fun fetchPending() =
        api.fetchPending()

    override suspend fun deleteAll(
        ids: List<ProductCategory>
    ) = api.updateCategories(ids)

    // An empty search term is passed on as null
    override suspend fun searchByName(
        term: String?
    ) = api.searchByName(term.takeUnless { it.isNullOrEmpty() })
        .map { results -> results.sortedBy { it.category.name } }

    override suspend fun markDeleted(
        id: UUID
    ) = api.getCategory(id)

    override suspend fun removeById(
        id: UUID
    ) = api.deleteCategory(id)

    /**
     * Moves category id under parent locally; nothing here checks that parent differs from id.
     */
    override suspend fun moveItem(
        id: UUID,
        parent: UUID
    ) = api.moveCategory(id, parent)

    override suspend fun syncSet(
        remaining: Set<UUID>
    ) = api.deleteCategories(remaining)

    /**
     * Only sends the batch to the remote store; marking the categories synced is a separate call,
     * such as markSent.
     */
    override suspend fun saveBatch(
        items: List<CategoryWithProductCategories>
    ) = store.uploadCategories(items)
}
