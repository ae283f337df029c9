/*
 * Talks to the customer sync endpoint through the shared Ktor client. One method reads a page of
 * customers changed since a given instant; the other posts a batch of customers. Both build an
 * HttpRequestBuilder by hand, run it through HttpStatement and wrap any thrown exception in a
 * Result instead of letting it propagate.
 */
package app.customers.sync

import api.model.ApiResponse
import api.model.PaginationResponse
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.content.OutgoingContent
import customers.Customer
import io.ktor.client.HttpClient
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom
import io.ktor.util.InternalAPI
import io.ktor.util.reflect.typeInfoImpl
import kotlinx.datetime.Instant
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@Suppress("UNCHECKED_CAST")
class CustomerSync(
    val httpClient: HttpClient,
) {
    @OptIn(ExperimentalStdlibApi::class)
    @JvmName("fetchCustomerPage")
    suspend fun fetchCustomerPage(lastSyncedAt: Instant, page: Int): Result<PaginationResponse<List<Customer>>> {
        // Any exception thrown while building, sending or decoding becomes Result.failure, so
        // callers must check the Result.
        return runCatching {
            val client = httpClient
            val builder = HttpRequestBuilder()
            builder.url.takeFrom("api/sync/customers")
            builder.parameter("page", page)
            // The parameter is sent as the Instant's toString, which for kotlinx Instant is
            // ISO-8601 text.
            builder.parameter("last_synced_at", lastSyncedAt)
            builder.method = HttpMethod.Get
            val response = HttpStatement(builder, client).execute()
            // The body is decoded as the whole ApiResponse envelope and only its data is returned;
            // a null data fails the cast and so becomes a failure.
            val type = typeOf<ApiResponse<PaginationResponse<List<Customer>>>>()
            val body = response.call.body(typeInfoImpl(type.javaType, ApiResponse::class, type))
            (body as ApiResponse<*>).data as PaginationResponse<List<Customer>>
        }
    }

    @OptIn(ExperimentalStdlibApi::class, InternalAPI::class)
    @JvmName("uploadCustomers")
    suspend fun uploadCustomers(customers: List<Customer>): Result<Unit> {
        return runCatching {
            val client = httpClient
            val builder = HttpRequestBuilder()
            builder.url.takeFrom("api/sync/customers")
            // The list is sent wrapped in CustomersToUpdate, so the serialized body is that object
            // and not a bare list.
            val payload = CustomersToUpdate(customers)
            // Ready-made bodies carry no type info; anything else is serialized by type
            if ((payload as Any) is OutgoingContent) {
                builder.body = payload
                builder.bodyType = null
            } else {
                builder.body = payload
                val type = typeOf<CustomersToUpdate>()
                builder.bodyType = typeInfoImpl(type.javaType, CustomersToUpdate::class, type)
            }
            builder.method = HttpMethod.Post
            // The response is neither read nor checked, so success only means no exception was
            // thrown.
            HttpStatement(builder, client).execute()
            Unit
        }
    }
}
