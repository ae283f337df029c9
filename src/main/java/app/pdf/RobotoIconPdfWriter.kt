package app.pdf

import com.dalsadex.R
import eq.v2_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import yp.h_2
import app.util.PageSizes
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
    suspend fun write(): h_2 {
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
        val file = File(context.filesDir, "$fileName.pdf").also { this.generator.pdfFile = it }
        // An existing file is not recreated here, but the output stream opened below truncates it.
        if (!file.exists()) file.createNewFile()
        val size = PageSizes.A4_PAGE_SIZE
        val pdfDocument = h_2().apply {
            e(24.0f, 24.0f, 32.0f, 32.0f)
            f(size)
            // The writer on the file's output stream is saved on the generator before it is used
            // below.
            generator.pdfDocument = v2_2.x(this, file.outputStream())
            with(this) {
                generator.pdfDocument.B()
                c()
            }
        }
        return pdfDocument
    }
}
