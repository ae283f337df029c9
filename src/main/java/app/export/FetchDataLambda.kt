package app.export

import app.dataexport.ExportEntities
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

suspend fun ProductRepository.FetchDataLambda(uri: String): Result<ExportEntities> = runCatching {
    withContext(Dispatchers.IO) {
        // A file that isn't an export fails to decode, giving a failed Result.
        handler.readFileFromUri(uri).decodeToString().let {
            @Suppress("UNCHECKED_CAST")
            Json.decodeFromString(ExportEntities.Companion.serializer() as KSerializer<ExportEntities>, it)
        }
    }
}
