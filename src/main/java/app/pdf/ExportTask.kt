package app.pdf

import com.lowagie.text.Document
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The body of [PdfExporter.export]: opens the A4 document of the file [name] (`name.pdf` in the files dir). */
class ExportTask(
    private val exporter: PdfExporter,
    private val name: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Document {
    override suspend fun invoke(scope: CoroutineScope): Document = RobotoIconPdfWriter(exporter, name).write()
}
