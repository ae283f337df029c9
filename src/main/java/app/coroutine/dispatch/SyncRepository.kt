package app.coroutine.dispatch

import kotlinx.datetime.Instant

import catalog.db.CategoryRepository

import app.category.sync.CategorySyncApi

import java.util.UUID

import kotlinx.coroutines.flow.map

import search.CategorySearchResults

import sync.SyncSource

/**
 * Local reads and writes go through api; only applyChange and saveBatch reach store.
 */
class SyncRepository(
    private val api: CategoryRepository,
    private val store: CategorySyncApi
) : SyncSource {

    override suspend fun applyChange(
        cursor: Instant,
        limit: Int
    ) = store.fetchCategoriesPage(cursor, limit)

    override suspend fun insertNew(
        items: ArrayList<Category>
    ) = api.insertCategories(items)

    override suspend fun updateAll(
        items: List<Category>
    ) = api.upsertCategories(items)

    override suspend fun fetchAll() =
        api.getCategoriesToSynchronize()

    /**
     * Each emitted list is re-sorted by name, so the order api returns does not matter to callers.
     */
    override suspend fun fetchChildren(
        parentId: UUID
    ) = api.getCategoryEntity(parentId).map { categories ->
        categories.sortedBy { it.name }
    }

    /**
     * Every emitted list is re-sorted by ascending depth, so entries with lower depth always come
     * first.
     */
    override suspend fun fetchPending() =
        api.clearCategories().map { categories ->
            categories.sortedBy { it.depth }
        }

    override suspend fun deleteAll(
        ids: ArrayList<UUID>
    ) = api.updateCategories(ids)

    // An empty search term is passed on as null
    override suspend fun searchByName(
        term: String?
    ) = api.searchByName(term.takeUnless { it.isNullOrEmpty() })
        .map { results ->
            CategorySearchResults(results.map { categories -> categories.sortedBy { it.name } })
        }

    override suspend fun markDeleted(
        id: UUID
    ) = api.getCategory(id)

    override suspend fun removeById(
        id: UUID
    ) = api.deleteCategory(id)

    override suspend fun moveItem(
        id: UUID,
        parent: UUID?
    ) = api.moveCategory(id, parent)

    override suspend fun syncSet(
        remaining: Set<UUID>
    ) = api.deleteCategories(remaining)

    override suspend fun saveBatch(
        items: MutableList<CategoryEntitys>
    ) = store.uploadCategories(items)
}
