package app.pdf

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Copies the fonts' raw resources (id to file name) into the files dir, where [ReportBuilder.createFont] reads them. */
@Suppress("UNCHECKED_CAST")
suspend fun registerFonts(context: Context, fonts: Map<Int, String>) {
    withContext(Dispatchers.IO, CopyRawResourcesTask(context, fonts, null) as suspend CoroutineScope.() -> Unit)
}
