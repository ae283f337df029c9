package app.product2

/** How a sync is to run: with [skipSync] set, the token validation before it is left out. */
class SyncParams(val skipSync: Boolean)
