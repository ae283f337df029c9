package app.profile

// Количество продавцов; при ошибке запроса — 0.
internal suspend fun ProfileStore.fetchCountCoroutine(): Long = repository.countSellers().getOrDefault(0L)
