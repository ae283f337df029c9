/*
 * Runs the fetch and export lambdas on the IO dispatcher and hands back a Result, so failures
 * reach callers as values instead of thrown exceptions.
 */
package app.export

import app.dataexport.ExportType
import app.flow6.ImageFileStore
import app.settings.SettingsFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProductRepository(
    val handler: ImageFileStore,
    val database: SettingsFactory
) {
    suspend fun runStatement(query: String) = withContext(Dispatchers.IO) {
        // An error thrown by getOrThrow becomes the failure of this Result.
        runCatching {
            FetchDataLambda(query).getOrThrow()
        }
    }

    suspend fun runQuery(type: ExportType, query: String) =
        withContext(Dispatchers.IO) {
            runCatching {
                ExportDataLambda(type, query).getOrThrow()
            }
        }
}
