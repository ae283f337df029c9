package app.orders2

import app.time.Timestamp
import app.ui2.OptionLabelContent
import api.model.ApiResponse
import api.model.PaginationResponse
import order.model.OrderWithOrderProducts
import kotlin.reflect.typeOf

internal class OrderSyncClient(
    private val api: dw.d_2
) {
    /**
     * Any Throwable from building, sending or reading comes back as Result.failure instead of
     * being thrown.
     */
    suspend fun exportInvoices(baseUrl: String): Result<ByteArray> {
        return try {
            val inbound = ow.c_2().apply {
                rw.c0_2.b(this.a, "storage/invoices")
                OptionLabelContent(baseUrl, 6).invoke(this.a, this.a)
                c(rw.t_2.b)
            }
            val request = pw.k_2(inbound, api).c()
            val bytes = fm.b_2.s(request)
            Result.success(bytes)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    suspend fun fetchOrdersPage(
        lastSyncedAt: Timestamp,
        page: Int
    ): Result<PaginationResponse<List<OrderWithOrderProducts>>> {
        return try {
            val inbound = ow.c_2().apply {
                rw.c0_2.b(this.a, "api/sync/orders")
                tl.v9_2.m(this, "page", page)
                tl.v9_2.m(this, "last_synced_at", lastSyncedAt)
                c(rw.t_2.b)
            }
            val request = pw.k_2(inbound, api).c()
            // typeOf keeps the full nested generic type, so the list element type reaches
            // deserialization.
            val type = typeOf<ApiResponse<PaginationResponse<List<OrderWithOrderProducts>>>>()
            // The cast is unchecked because generics are erased, so a mismatched payload fails
            // later, where the data is used.
            val response = request.b().a(
                rw.g_2.U(iy.h0_2.w(type), ApiResponse::class, type)
            ) as ApiResponse<PaginationResponse<List<OrderWithOrderProducts>>>
            Result.success(response.data)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * Same path as fetchOrdersPage. Only the method value and body differ.
     */
    suspend fun syncOrders(orders: List<OrderWithOrderProducts>): Result<Unit> {
        return try {
            val inbound = ow.c_2().apply {
                rw.c0_2.b(this.a, "api/sync/orders")
                this.d = OrdersBody(orders)
                // Body type info used to serialize the request body
                val type = typeOf<OrdersBody>()
                b(rw.g_2.U(iy.h0_2.w(type), OrdersBody::class, type))
                c(rw.t_2.c)
            }
            // The response is discarded, so success only means the call did not throw.
            pw.k_2(inbound, api).c()
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
