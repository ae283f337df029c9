/*
 * Checks each Ktor response. A 401 passes the request time to ItemRepository, and 426 and 409
 * report an authorization status through the injected SdkMetadata. Failed responses whose body
 * reports success as false then raise ApiException.
 */
package app.di

import adapter.SdkMetadata
import authorization.AuthorizationStatus
import app.error.ApiException
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import app.items2.ItemRepository
import api.model.ApiError
import org.koin.core.scope.Scope

internal class ResponseErrorHandler(
    private val scope: Scope,
) : suspend (HttpResponse) -> Unit {
    override suspend fun invoke(response: HttpResponse) {
        val errorHandler: SdkMetadata by scope.inject()
        when (response.status) {
            HttpStatusCode.Unauthorized -> {
                val itemRepository: ItemRepository by scope.inject()
                itemRepository.onUnauthorized(response.requestTime.timestamp)
            }
            HttpStatusCode.UpgradeRequired -> errorHandler.handle(AuthorizationStatus.UpgradeRequired)
            HttpStatusCode.Conflict -> errorHandler.handle(AuthorizationStatus.AccountConflict, response.requestTime.timestamp)
        }
        // The status cases above run first, so a failed 401 or 409 still reaches the body check; a
        // success status returns without reading the body.
        if (response.status.isSuccess()) {
            return
        }

        // The body is decoded as ApiError through the client's JSON negotiation, and no exception
        // follows if its success flag is true.
        val apiError = response.body<ApiError>()
        if (!apiError.success) {
            throw ApiException(apiError.message, apiError.errors)
        }
    }
}
