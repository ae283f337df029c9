package app.sync

/** How a screen asks for the app's data sync: the orders list asks for the default one on opening. */
enum class SyncMode { DEFAULT }
