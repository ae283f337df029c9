package app.profile

import x00.k0_2

// Возвращает число, которое pollAndUpdateCoroutine сравнивает с количеством продавцов.
internal suspend fun ProfileStore.syncLocalCoroutine(): Int {
    // Switches context for the sync; the caller resumes afterwards.
    return kotlinx.coroutines.withContext(k0_2.c) {
        entitlementSync.sync()
    }
}
