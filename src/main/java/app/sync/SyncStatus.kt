package app.sync

/**
 * Where the app's data sync stands. The sync icon's `app.sync.SyncState` (`SYNCING`, `SYNCED`,
 * `FAILED`, out of the build with its `ContentLambda`) names the same three outcomes.
 */
enum class SyncStatus { IDLE, IN_PROGRESS, SYNCED, FAILED }
