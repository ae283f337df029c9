package app.profile

import kotlinx.coroutines.Dispatchers

// Возвращает число, которое pollAndUpdateCoroutine сравнивает с количеством продавцов.
internal suspend fun ProfileStore.syncLocalCoroutine(): Int {
    // Switches context for the sync; the caller resumes afterwards.
    return kotlinx.coroutines.withContext(Dispatchers.IO) {
        entitlementSync()
    }
}
