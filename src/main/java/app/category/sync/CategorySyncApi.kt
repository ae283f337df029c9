/*
 * Calls the api/sync/categories endpoint through a Ktor HttpClient. A GET fetches one page of
 * categories changed since a given time, and a POST uploads local categories. Both build the
 * request by hand and run it as an HttpStatement. runCatching turns any thrown error, such as a
 * network or decoding failure, into a failed Result.
 */
package app.category.sync

import api.model.ApiResponse
import api.model.PaginationResponse
import app.category.CategoryWithProductCategories
import kotlinx.datetime.Instant
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom

class CategorySyncApi(private val api: HttpClient) {

    @JvmName("fetchCategoriesPage")
    suspend fun fetchCategoriesPage(lastSyncedAt: Instant?, page: Int): Result<PaginationResponse<List<CategoryWithProductCategories>>> = runCatching {
        val apiRequestBuilder = HttpRequestBuilder()
        apiRequestBuilder.apply {
            url.takeFrom("api/sync/categories")
            parameter("page", page)
            // Ktor's parameter skips null values, so with no lastSyncedAt only the page is sent.
            parameter("last_synced_at", lastSyncedAt)
            method = HttpMethod.Get
        }

        val apiRequest = HttpStatement(apiRequestBuilder, api)
        val response = apiRequest.execute().body<ApiResponse<PaginationResponse<List<CategoryWithProductCategories>>>>()
        response.data
    }

    @JvmName("uploadCategories")
    suspend fun uploadCategories(categoriesToSync: List<CategoryWithProductCategories>): Result<Unit> = runCatching {
        val apiRequestBuilder = HttpRequestBuilder()

        apiRequestBuilder.apply {
            url.takeFrom("api/sync/categories")
            // The list is sent wrapped in CategoryWithProductCategoriesToUpdate.
            setBody(CategoryWithProductCategoriesToUpdate(categoriesToSync))
            method = HttpMethod.Post
        }
        val apiRequest = HttpStatement(apiRequestBuilder, api)
        // Success means execute returned without throwing; the response body is never read.
        apiRequest.execute()
        Unit
    }
}
