package app.profile

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update

// Оба запроса стартуют параллельно; премиум-доступ есть, когда первое значение больше числа продавцов.
internal suspend fun ProfileStore.pollAndUpdateCoroutine(scope: CoroutineScope) {
    // Both requests start before any await, so they run concurrently.
    val syncDeferred = scope.async { syncLocalCoroutine() }
    val sellersCountDeferred = scope.async { repository.countSellers().getOrNull() }
    // Меняется только hasPremiumPermission, остальное состояние сохраняется.
    // Без числа продавцов премиум-доступ не выдаётся.
    state.update { s ->
        val sellersCount = sellersCountDeferred.await()
        // update may rerun this lambda, and await on a finished Deferred returns the same value.
        s.copy(
            hasPremiumPermission = sellersCount != null && syncDeferred.await() > sellersCount,
        )
    }
}
