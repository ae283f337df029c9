package app.customers.sync

import api.model.ApiResponse
import api.model.PaginationResponse
import common.QueryParams
import content.OutgoingBody
import customers.Customer
import http.ApiClient
import net.HttpMethods
import net.NetUtils
import net.UrlPaths
import request.RequestBuilder
import statement.PreparedCall
import kotlinx.datetime.Instant
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class CustomerSync(
    val httpClient: ApiClient,
) {
    /**
     * Network and deserialization errors are returned as a failed Result instead of being thrown
     * to the caller.
     */
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun fetchCustomerPage(lastSyncedAt: Instant, page: Int): Result<PaginationResponse<List<Customer>>> {
        return runCatching {
            val client = httpClient
            val builder = RequestBuilder()
            UrlPaths.setUrl(builder.url, "api/sync/customers")
            // Paging and the last sync time travel as query parameters on the same path the upload
            // posts to.
            QueryParams.put(builder, "page", page)
            QueryParams.put(builder, "last_synced_at", lastSyncedAt)
            builder.setMethod(HttpMethods.get)
            val response = PreparedCall(builder, client).execute()
            // The full generic type is needed so the nested customer list can be deserialized;
            // only the data field is returned and the wrapper is dropped.
            val type = typeOf<ApiResponse<PaginationResponse<List<Customer>>>>()
            val body = response.call().receive(NetUtils.typeInfo(type.javaType, ApiResponse::class, type))
            (body as ApiResponse<PaginationResponse<List<Customer>>>).data
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    suspend fun uploadCustomers(customers: List<Customer>): Result<Unit> {
        return runCatching {
            val client = httpClient
            val builder = RequestBuilder()
            UrlPaths.setUrl(builder.url, "api/sync/customers")
            // Customers are wrapped before sending; an empty list is still posted.
            val payload = CustomersToUpdate(customers)
            // Ready-made bodies carry no type info; anything else is serialized by type
            if ((payload as Any) is OutgoingBody) {
                builder.body = payload
                builder.setBodyType(null)
            } else {
                builder.body = payload
                val type = typeOf<CustomersToUpdate>()
                builder.setBodyType(NetUtils.typeInfo(type.javaType, CustomersToUpdate::class, type))
            }
            builder.setMethod(HttpMethods.post)
            // The response body is never read; success only means execute did not throw.
            PreparedCall(builder, client).execute()
            Unit
        }
    }
}
