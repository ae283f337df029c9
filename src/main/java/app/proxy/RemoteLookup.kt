/*
 * Forwards lookups and typed searches straight to ProductRepository, adding no logic of its own.
 */
package app.proxy

import app.dataexport.ExportType
import app.export.ProductRepository

class RemoteLookup(private val api: ProductRepository) {

    suspend fun lookup(code: String) = api.runStatement(code)

    suspend fun search(type: ExportType, code: String) = api.runQuery(type, code)

}
