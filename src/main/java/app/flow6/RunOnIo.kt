package app.flow6

import app.settings.SettingsFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs [block], the database's work, on the IO dispatcher. */
suspend fun SettingsFactory.runOnIo(block: suspend () -> Unit) = withContext(Dispatchers.IO) { block() }
