package app.printing.receipt

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.pdf.CellStyle
import app.pdf.ReportBuilder
import app.ui9.StringResources
import app.ui9.UiHelpers
import app.ui9.formatNumber
import app.ui9.totalCost
import app.util.buildUnitsSummary
import app.order2.Order
import com.dalsadex.R
import dev.icerock.moko.resources.desc.desc
import dev.icerock.moko.resources.desc.format
import eq.f0_2
import eq.x2_2
import fq.b_2
import fq.c_2
import fq.d_2
import fq.i_2
import fq.j_2
import fq.k_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import products.form.Product
import app.util.d2_2
import app.util.u1_2
import yp.h_2
import yp.o_2
import yp.r_2
import yp.u_2
import yp.v_2
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException

/**
 * Builds the order receipt PDF with an item table, a totals table, the order details
 * and, unless the renderer disables it, a QR code, then hands it to the renderer for sharing.
 */
class ReceiptPrintJob(
    private val renderer: ReceiptRenderer,
    private val items: List<Product>,
    private val order: Order,
    private val header: String?,
    private val footer: String?,
    private val showTaxType: Boolean
) {
    suspend fun print() {
        // Scratch document; the tables are added here before their heights are read.
        var doc = withContext(Dispatchers.IO) { ReportBuilder.createDocument(renderer, "temp", 1000f) }

        val itemTable = ReportBuilder.createTable(
            renderer,
            4,
            intArrayOf(2, 3),
            floatArrayOf(0.6f, 1.75f, 1.5f, 1.75f),
            listOf(
                "№",
                UiHelpers.getString(renderer.context, StringResources.itemNameHeader),
                UiHelpers.getString(renderer.context, StringResources.quantityPriceHeader),
                UiHelpers.getString(renderer.context, StringResources.sumHeader)
            ),
            0,
            "arialnarrow.ttf",
            10f,
            2f
            )


        items.forEachIndexed { index, item ->
            ReportBuilder.addTextBlock(renderer, itemTable, "${index + 1}.", "arialnarrow.ttf", 10f, 0, false, 2f)
            ReportBuilder.addTextBlock(renderer, itemTable, "${item.model} (${UiHelpers.localize(item.unit.label, renderer.context)})", "arialnarrow.ttf", 10f, 0, false, 2f)
            val unitPrice = item.price
            ReportBuilder.addStyledText(renderer, itemTable, "${formatNumber(item.perStack, 3)}x${formatNumber(item.price, 2)}", "arialnarrow.ttf", 10f, null, null, 2, 2f, 4f)
            // The line sum is price times perStack. For example, perStack 2.5 and price 4 give 10.
            ReportBuilder.addStyledText(renderer, itemTable, formatNumber(unitPrice * item.perStack, 2), "arialnarrow.ttf", 10f, null, null, 2, 2f, 1f)

        }

        val summaryTable = ReportBuilder.createTable(renderer, 2, null, floatArrayOf(3f, 2f), null, 2, null, 0f, 0f)
        // The summary table has two columns, so every label must be followed by its value. A lone
        // cell would shift every later row.
        ReportBuilder.addClickableText(renderer, summaryTable, StringResources.subtotalLabel, "arialnarrow.ttf", null)
        ReportBuilder.addEventText(renderer, summaryTable, formatNumber(items.totalCost(), 3), "arialnarrow_bold.ttf", 11f, null, null, 2, null, false, 0f, 0f)
        // The comparisons with 0.0 are exact, so a discount, extra charge or tax row appears for
        // any nonzero value.
        if (order.discountPercent != 0.0) {
            ReportBuilder.addEventText(
                renderer,
                summaryTable,
                UiHelpers.getString(renderer.context, StringResources.discountLabel) +
                    (if (order.showDiscountPercent) ": ${formatNumber(order.discountPercent, 3)}%" else ""),
                "arialnarrow.ttf", 11f, null, null, 0, CellStyle(0), false, 0f, 0f
            )
            ReportBuilder.addEventText(renderer, summaryTable, formatNumber(order.discountAmount, 2), "arialnarrow.ttf", 11f, null, null, 2, CellStyle(0), false, 0f, 0f)
        }
        val extraCharge = order.extraCharge
        if (extraCharge != 0.0) {
            ReportBuilder.addClickableText(renderer, summaryTable, StringResources.extraChargeLabel, "arialnarrow.ttf", CellStyle(0))
            ReportBuilder.addEventText(renderer, summaryTable, formatNumber(extraCharge, 2), "arialnarrow.ttf", 11f, null, null, 2, CellStyle(0), false, 0f, 0f)
        }
        val taxPercent = order.taxPercent
        if (taxPercent != 0.0) {
            val taxText = StringResources.taxFormat.format(formatNumber(taxPercent, 3) + "%")
            ReportBuilder.addEventText(renderer, summaryTable, UiHelpers.descToString(renderer.localizedContext, taxText), "arialnarrow.ttf", 11f, null, null, 0, CellStyle(2), true, 0f, 0f)
            ReportBuilder.addEventText(renderer, summaryTable, formatNumber(order.taxAmount(items), 3), "arialnarrow.ttf", 11f, null, null, 2, CellStyle(2), false, 0f, 0f)
        }
        ReportBuilder.addClickableText(renderer, summaryTable, StringResources.totalLabel, "arialnarrow_bold.ttf", CellStyle(2))
        ReportBuilder.addEventText(renderer, summaryTable, formatNumber(order.totalPrice, 2), "arialnarrow_bold.ttf", 11f, null, null, 2, CellStyle(2), false, 0f, 0f)

        // The tables go into the scratch document only so f() reports their laid-out heights. The
        // same table objects are added again to the real document below.
        doc.a(itemTable)
        doc.a(summaryTable)
        doc.close()

        // Extra room is reserved for the QR code when it is printed.
        val offset = 220f + (if (renderer.isQrCodeDisabled()) 0f else 200f)
        // The final page height is the measured height of both tables plus fixed room. For
        // example, a summary of 80 and items of 300 with the QR code shown give 220 + 200 + 80 +
        // 300 = 800.
        val itemsBlockStart = offset + summaryTable.f()
        val documentHeight = itemsBlockStart + itemTable.f()
        val orderTitle = UiHelpers.descToString(renderer.context, StringResources.orderTitleFormat.format(order.number))
        // A new document is needed because its height is fixed when it is created.
        doc = withContext(Dispatchers.IO) { ReportBuilder.createDocument(renderer, orderTitle, documentHeight) }

        header?.let { text ->
            val paragraph = ReportBuilder.createTextElement(renderer, text, "arialnarrow_bold.ttf", 14f)
            paragraph.e = 1
            doc.a(paragraph)
        }

        footer?.let { text ->
            val paragraph = ReportBuilder.createTextElement(renderer, text, "arialnarrow.ttf", 8f)
            paragraph.e = 1
            paragraph.j = 12f
            doc.a(paragraph)
        }

        val e = ReportBuilder.createTextElement(renderer, orderTitle, "arialnarrow.ttf", 11f)
        doc.a(e)

        val customer = order.customer
        if (customer != null) {
            val info = StringBuilder()
            info.append(UiHelpers.getString(renderer.context, StringResources.customerLabel))
            info.append(" ${customer.name}")
            customer.phones?.let {
                info.append(" $it")
            }
            doc.a(ReportBuilder.createText(renderer, info.toString(), "arialnarrow.ttf", 11f))
            val remindDate = customer.remindDate.firstOrNull()
            if (remindDate?.isNotEmpty()==true) {
                renderer.addLine(doc, StringResources.remindDateFormat.format(remindDate))
            }
        }
        val comment = order.comment
        if (comment?.isNotBlank() == true) {
            renderer.addLine(doc, StringResources.commentFormat.format(comment))
        }
        val preambleText = StringResources.orderDateFormat.format(order.number, UiHelpers.formatDate(order.createdAt))
        renderer.addLine(doc, preambleText)
        if (showTaxType) {
            val taxType = if (order.isDecline) StringResources.declinedLabel else if (order.isDebt) StringResources.debtLabel else StringResources.regularLabel
            renderer.addLine(doc, StringResources.taxTypeFormat.format(taxType.desc().toString(renderer.context)))
        }
        ReportBuilder.addSpacer(doc)
        doc.a(itemTable)

        doc.a(summaryTable)

        ReportBuilder.addSpacer(doc)
        val finalTotal = StringResources.finalTotalFormat.format(buildUnitsSummary(renderer.context, items), formatNumber(order.totalPrice, 2))
        renderer.addLine(doc, finalTotal)
        sharePdf(doc)
    }

    /**
     * Appends the QR code block unless the renderer disables it and passes the document on for sharing.
     */
    private suspend fun sharePdf(doc: h_2) {
        if (!renderer.isQrCodeDisabled()) {
            ReportBuilder.addSpacer(doc)
            // begin add QR code
            val i = ReportBuilder.createTextElement(renderer, UiHelpers.getString(renderer.context, StringResources.qrCodeCaption), "arialnarrow_bold.ttf", 11f)
            i.e = 1
            doc.a(i)

            val stream = ByteArrayOutputStream().also {
                // The drawable is re-encoded as PNG so decodeImage can detect it by its leading
                // bytes.
                BitmapFactory.decodeResource(renderer.context.resources, R.drawable.printer_qr_code)
                    .compress(Bitmap.CompressFormat.PNG, 100, it)
            }
            val image = decodeImage(stream.toByteArray())
            image.u(100f)
            // Picking the smaller ratio makes both sides fit the same bound. For example, D = 300
            // and E = 200 give 50 and 75, so 50 is applied.
            val widthScale = 15000f / image.D
            val heightScale = 15000f / image.E
            image.u(if (widthScale < heightScale) widthScale else heightScale)
            image.L = 0f
            image.y = 1
            doc.a(image)
            // end add QR code
        }
        renderer.sharePdf(doc)
    }

    /**
     * Detects the image format from its magic bytes and decodes it.
     */
    private fun decodeImage(bytes: ByteArray): o_2 {
        val stream = ByteArrayInputStream(bytes)
        // Only the first four bytes are inspected. read() returns -1 past the end, so arrays
        // shorter than four bytes cannot match the fixed four-byte checks.
        val b1 = stream.read()
        val b2 = stream.read()
        val b3 = stream.read()
        val b4 = stream.read()
        stream.close()
        val signature = i_2.H
        return when {
            b1 == 0x47 && b2 == 0x49 && b3 == 0x46 -> {
                // GIF (first frame)
                (d_2(bytes).u[0] as c_2).a
            }
            b1 == 0xFF && b2 == 0xD8 -> {
                // JPEG
                v_2(bytes)
            }
            b1 == 0x00 && b2 == 0x00 && b3 == 0x00 && b4 == 0x0C -> {
                u_2(bytes)
            }
            b1 == 0xFF && b2 == 0x4F && b3 == 0xFF && b4 == 0x51 -> {
                u_2(bytes)
            }
            b1 == signature[0] && b2 == signature[1] && b3 == signature[2] && b4 == signature[3] -> {
                i_2.d(bytes)
            }
            b1 == 0xD7 && b2 == 0xCD -> {
                r_2(bytes)
            }
            b1 == 0x42 && b2 == 0x4D -> {
                // BMP
                fq.a_2.e(ByteArrayInputStream(bytes), false, 0).also {
                    it.N = bytes
                }
            }
            (b1 == 0x4D && b2 == 0x4D && b3 == 0x00 && b4 == 0x2A) ||
                (b1 == 0x49 && b2 == 0x49 && b3 == 0x2A && b4 == 0x00) -> {
                // TIFF
                decodeTiff(bytes)
            }
            b1 == 0x97 && b2 == 0x4A && b3 == 0x42 && b4 == 0x32 -> {
                // JBIG2
                decodeJbig2(bytes)
            }
            else -> throw IOException(aq.a_2.b("the.byte.array.is.not.a.recognized.imageformat"))
        }
    }

    private fun decodeJbig2(bytes: ByteArray): o_2 {
        val stream = ByteArrayInputStream(bytes)
        stream.skip(4L)
        val b5 = stream.read()
        val b6 = stream.read()
        val b7 = stream.read()
        val b8 = stream.read()
        stream.close()
        // Bytes five to eight must also match before decoding starts.
        if (b5 != 13 || b6 != 10 || b7 != 26 || b8 != 10) {
            throw IOException(aq.a_2.b("the.byte.array.is.not.a.recognized.imageformat"))
        }
        var source: x2_2? = null
        try {
            source = x2_2(cq.a_2(bytes))
            val image = u1_2.f(source)
            // The raw bytes are kept only if the decoder did not set N itself.
            if (image.N == null) {
                image.N = bytes
            }
            return image
        } finally {
            source?.a()
        }
    }

    private fun decodeTiff(bytes: ByteArray): o_2 {
        var source: x2_2? = null
        try {
            source = x2_2(cq.a_2(bytes))
            val image = readTiffPage(source)
            if (image.N == null) {
                image.N = bytes
            }
            return image
        } finally {
            source?.a()
        }
    }

    /**
     * Reads the first TIFF page; fax-compressed strips are decoded and re-encoded, other
     * compressions are handed to the colour reader.
     */
    private fun readTiffPage(source: x2_2): o_2 {
        try {
            val dir = j_2(source, 0)
            if (dir.c(322)) {
                throw IllegalArgumentException(aq.a_2.b("tiles.are.not.supported"))
            }
            val compression = if (dir.c(259)) dir.b(259).toInt() else 1
            // Any other compression is handed to d2_2.i undecoded.
            if (compression != 2 && compression != 3 && compression != 4 && compression != 32771) {
                return d2_2.i(dir, source)
            }
            val rotation = if (dir.c(274)) {
                when (dir.b(274).toInt()) {
                    3, 4 -> 3.1415927f
                    5, 8 -> 1.5707964f
                    6, 7 -> -1.5707964f
                    else -> 0f
                }
            } else {
                0f
            }
            val height = dir.b(257).toInt()
            val width = dir.b(256).toInt()
            val resolutionUnit = if (dir.c(296)) dir.b(296).toInt() else 2
            var dpiX = d2_2.h(dir.a(282), resolutionUnit)
            var dpiY = d2_2.h(dir.a(283), resolutionUnit)
            // With resolution unit 1 the resolution is stored as 0 instead of the converted
            // values. A missing unit defaults to 2.
            if (resolutionUnit == 1) {
                dpiX = 0
                dpiY = 0
            }
            var rowsPerStrip = if (dir.c(278)) dir.b(278).toInt() else height
            // A missing, zero, negative or too-large value treats the whole image as one strip.
            if (rowsPerStrip <= 0 || rowsPerStrip > height) {
                rowsPerStrip = height
            }
            val offsets = d2_2.g(dir, 273)
            var sizes = d2_2.g(dir, 279)
            // A missing or broken single strip size is replaced by the rest of the data.
            if ((sizes == null || (sizes.size == 1 && (sizes[0] == 0L || sizes[0] + offsets[0] > source.c()))) &&
                height == rowsPerStrip
            ) {
                sizes = longArrayOf(source.c() - offsets[0].toInt())
            }
            val fillOrderField = dir.a(266)
            val fillOrder = if (fillOrderField != null) fillOrderField.b() else 1L
            // Only bit 0 of params reaches o_2.o below, as params and 1.
            var params = if (dir.c(262) && dir.b(262) == 1L) 1 else 0
            var t4Options = 0L
            when (compression) {
                2 -> params = params or 0xa
                3 -> {
                    params = params or 0xc
                    val optionsField = dir.a(292)
                    if (optionsField != null) {
                        t4Options = optionsField.b()
                        if ((t4Options and 4L) != 0L) {
                            params = params or 2
                        }
                    }
                }
                4 -> dir.a(293)?.b()
                32771 -> params = params or 0xa
            }
            // One encoder collects every strip so the output is a single image, while each strip
            // gets its own decoder.
            val encoder = b_2(width)
            var rowsLeft = height
            for (strip in offsets.indices) {
                val size = sizes[strip].toInt()
                val stripData = ByteArray(size)
                // Each strip is read from its own offset. readFully fails if the stored size runs
                // past the data.
                source.j(offsets[strip])
                source.readFully(stripData, 0, size)
                // The last strip gets only the remaining rows. For example, height 100 with 30
                // rows per strip gives strips of 30, 30, 30 and 10.
                val rows = Math.min(rowsPerStrip, rowsLeft)
                val decoder = k_2(width, fillOrder)
                decoder.m = false
                // Rows are packed one bit per pixel. For example, width 10 gives 2 bytes and width
                // 1728 gives 216.
                val rowBytes = (width + 7) / 8
                val rowData = ByteArray(rowBytes * rows)
                when (compression) {
                    2, 32771 -> {
                        decoder.c = stripData
                        decoder.a = 0
                        decoder.b = 0
                        var rowOffset = 0
                        for (row in 0 until rows) {
                            decoder.d(rowOffset, rowData)
                            rowOffset += rowBytes
                        }
                        encoder.c(rows, rowData)
                    }
                    3 -> {
                        try {
                            decoder.b(rowData, stripData, rows, t4Options)
                        } catch (first: RuntimeException) {
                            // retry with the opposite fill-bits setting
                            t4Options = t4Options xor 4L
                            try {
                                decoder.b(rowData, stripData, rows, t4Options)
                            } catch (retry: RuntimeException) {
                                // When both attempts fail, the first error is reported, not the
                                // retry's.
                                throw first
                            }
                        }
                        encoder.c(rows, rowData)
                    }
                    4 -> {
                        decoder.e(rowData, stripData, rows)
                        encoder.c(rows, rowData)
                    }
                }
                rowsLeft -= rowsPerStrip
            }
            val image = o_2.o(width, height, 256, params and 1, encoder.a())
            image.P = dpiX
            image.Q = dpiY
            if (dir.c(34675)) {
                try {
                    val profile = f0_2.b(dir.a(34675).d as ByteArray)
                    // The profile is kept only when its b equals 1, and a profile that fails to
                    // parse leaves U unset.
                    if (profile.b == 1) {
                        image.U = profile
                    }
                } catch (ignored: RuntimeException) {
                    // an unreadable colour profile is skipped
                }
            }
            if (rotation != 0f) {
                // This must be read before K is overwritten on the next line.
                val relativeRotation = image.J - image.K
                image.K = rotation
                image.z(relativeRotation)
            }
            return image
        } catch (e: Exception) {
            throw yp.k_2(e)
        }
    }
}
