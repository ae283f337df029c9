package app.pdf

import com.dalsadex.R
import com.lowagie.text.pdf.PdfWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.lowagie.text.Document
import com.lowagie.text.PageSize
import java.io.File

/** Класс, который записывает данные в pdf-файл со шрифтами `Roboto Medium` и `Unicode`
 * @property generator генератор pdf-документа
 * @property fileName имя создаваемого файла
 */
class RobotoIconPdfWriter(
    private val generator: PdfExporter,
    private val fileName: String,
) {

    /** Регистрирует шрифты, создаёт pdf-файл и открывает в нём документ */
    suspend fun write(): Document {
        val context = generator.context
        val robotoMedium = R.font.roboto_medium
        val unicode = R.font.unicode
        val fonts: Map<Int, String> = mapOf(
            robotoMedium to "roboto_medium.ttf",
            unicode to "unicode.ttf",
        )
        // Font registration runs on the IO dispatcher and finishes before the document is created.
        withContext(Dispatchers.IO) { registerFonts(context, fonts) }
        // The file sits in the app's files directory and is stored on the generator before any
        // content is written.
        val file = File(context.filesDir, "$fileName.pdf").also { this.generator.file = it }
        // An existing file is not recreated here, but the output stream opened below truncates it.
        if (!file.exists()) file.createNewFile()
        val size = PageSize.A4
        val pdfDocument = Document().apply {
            setMargins(24.0f, 24.0f, 32.0f, 32.0f)
            setPageSize(size)
            // The writer on the file's output stream is saved on the generator before it is used
            // below.
            generator.pdf = PdfWriter.getInstance(this, file.outputStream())
            with(this) {
                generator.pdf.setFullCompression()
                open()
            }
        }
        return pdfDocument
    }
}
