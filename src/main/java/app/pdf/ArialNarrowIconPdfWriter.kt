/*
 * Registers the Arial Narrow fonts on the IO dispatcher, creates the PDF file in the app's files
 * directory if it is missing, stores that file and a new PdfWriter on the shared PdfExporter, and
 * returns a Document that is already open for content.
 */
package app.pdf

import com.dalsadex.R
import com.lowagie.text.pdf.PdfWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.lowagie.text.Rectangle
import com.lowagie.text.Document
import java.io.File

/** Класс, который записывает данные в pdf-файл со шрифтом `Arial Narrow` */
class ArialNarrowIconPdfWriter(
    private val generator: PdfExporter,
    private val fileName: String,
    private val alpha: Float,
) {

    suspend fun write(): Document {
        val context = this.generator.context
        val fonts = mapOf(
            R.font.arialnarrow to "arialnarrow.ttf",
            R.font.arialnarrow to "arialnarrow.ttf",
            R.font.arialnarrow_bold to "arialnarrow_bold.ttf",
        )
        withContext(Dispatchers.IO) { registerFonts(context, fonts) }
        val file = File(context.filesDir, "$fileName.pdf").also { this.generator.file = it }
        if (!file.exists()) file.createNewFile()
        return Document().also { document ->
            document.setMargins(12.0f, 12.0f, 28.0f, 28.0f)
            // The width is fixed at 227 points and the height comes from alpha, so the page length
            // is set once per writer instance.
            val pageSize = Rectangle(227.0f, alpha)
            document.setPageSize(pageSize)
            generator.pdf = PdfWriter.getInstance(document, file.outputStream())
            with(document) {
                generator.pdf.setFullCompression()
                // open() runs last, after the margins, page size and writer are set, so the first
                // page uses these settings.
                open()
            }
        }
    }
}
