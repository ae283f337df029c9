package app.sync

import app.flow3.FormViewModel

/**
 * The app's data sync, one for the whole app (a single in Koin), so that a screen that opens
 * while a sync runs starts no second one: its callers start [sync] on its own [scope] when
 * [stateFlow] is not [SyncStatus.IN_PROGRESS]. [syncs] are the sync runs of the app's data, in
 * order, each giving its outcome; the status ends [SyncStatus.FAILED] if one fails or throws.
 */
class SyncViewModel(private val syncs: List<suspend () -> Result<*>>) : FormViewModel<SyncStatus>() {
    override fun initialState() = SyncStatus.IDLE

    suspend fun sync() {
        val current = state.value
        if (current == SyncStatus.IN_PROGRESS || !state.compareAndSet(current, SyncStatus.IN_PROGRESS)) return
        var synced = false
        try {
            synced = syncs.map { it() }.all { it.isSuccess }
        } finally {
            state.value = if (synced) SyncStatus.SYNCED else SyncStatus.FAILED
        }
    }
}
