/*
 * Builds an order receipt as a PDF in two passes and hands it to the renderer for sharing. print
 * first adds the item and summary tables to a scratch document 1000 units tall, only so their
 * heights can be read. It then opens the real document, sized from those heights plus a fixed
 * offset, and fills it with the header, footer, title, customer lines, comment, date and status,
 * both tables and a closing total line. sharePdf optionally appends a QR image and passes the
 * document to the renderer. decodeImage turns that image's bytes into a PDF image by checking its
 * leading bytes, and the TIFF and JBIG2 branches read the data through RandomAccessFileOrArray.
 */
package app.printing.receipt

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.pdf.ArialNarrowIconPdfWriter
import app.pdf.BorderRenderer
import app.pdf.ReportBuilder
import app.ui9.StringResources
import app.flow6.formatNumber
import app.ui9.totalCost
import app.util.buildUnitsSummary
import app.order2.Order
import com.dalsadex.R
import dev.icerock.moko.resources.desc.desc
import dev.icerock.moko.resources.format
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import products.form.Product
import app.flow6.StringRes
import com.lowagie.text.Document
import com.lowagie.text.Image
import java.text.DateFormat
import java.util.Date
import com.lowagie.text.Element
import com.lowagie.text.ExceptionConverter
import com.lowagie.text.ImageLoader
import com.lowagie.text.ImgWMF
import com.lowagie.text.Jpeg
import com.lowagie.text.Jpeg2000
import com.lowagie.text.error_messages.MessageLocalization
import com.lowagie.text.pdf.RandomAccessFileOrArray
import com.lowagie.text.pdf.codec.CCITTG4Encoder
import com.lowagie.text.pdf.codec.JBIG2Image
import com.lowagie.text.pdf.codec.TIFFDirectory
import com.lowagie.text.pdf.codec.TIFFFaxDecoder
import com.lowagie.text.pdf.codec.TiffImage
import java.awt.color.ICC_Profile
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
    /**
     * The same two table objects are added to both the scratch document and the final one, and doc
     * is reassigned between the passes. Both PDF writers are created on Dispatchers.IO, so this
     * must run inside a coroutine.
     */
    suspend fun print() {
        // Scratch document; the tables are added here before their heights are read.
        var doc = withContext(Dispatchers.IO) { ArialNarrowIconPdfWriter(renderer, "temp", 1000f).write() }

        // Four columns with relative widths 0.6, 1.75, 1.5 and 1.75, under a header row of "№" and
        // three localized labels.
        val itemTable = ReportBuilder.createTable(
            renderer,
            4,
            intArrayOf(2, 3),
            floatArrayOf(0.6f, 1.75f, 1.5f, 1.75f),
            listOf(
                "№",
                StringResources.orderFormModel.desc().toString(renderer.context),
                StringResources.invoiceAmount.desc().toString(renderer.context),
                StringResources.sum.desc().toString(renderer.context)
            ),
            0,
            "arialnarrow.ttf",
            10f,
            2f, 0
            )


        // Each item adds exactly four cells in column order, so every item fills one row. An empty
        // list leaves only the header row. Numbering starts at 1, not at the list index 0.
        items.forEachIndexed { index, item ->
            ReportBuilder.addTextBlock(renderer, itemTable, "${index + 1}.", "arialnarrow.ttf", 10f, 0, false, 2f, 0)
            // The unit's plural label is cast to StringRes, so a label of any other type throws
            // ClassCastException here.
            ReportBuilder.addTextBlock(renderer, itemTable, "${item.model} (${(item.unit.pluralLabel as StringRes).res.desc().toString(renderer.context)})", "arialnarrow.ttf", 10f, 0, false, 2f, 0)
            val unitPrice = item.price
            // The amount is formatted with three decimals and the price with two, joined by an
            // "x".
            ReportBuilder.addStyledText(renderer, itemTable, "${formatNumber(item.amount, 3)}x${formatNumber(item.price, 2)}", "arialnarrow.ttf", 10f, null, null, 2, 2f, 4f, 0)
            // The line sum is price times amount. For example, amount 2.5 and price 4 give 10.
            ReportBuilder.addStyledText(renderer, itemTable, formatNumber(unitPrice * item.amount, 2), "arialnarrow.ttf", 10f, null, null, 2, 2f, 1f, 0)

        }

        // Two columns in a 3 to 2 ratio. Every block below adds a label cell and then a value
        // cell, which keeps each pair on one row; adding a single cell would shift every later
        // row.
        val summaryTable = ReportBuilder.createTable(renderer, 2, null, floatArrayOf(3f, 2f), null, 2, null, 0f, 0f, 0x8A)
        ReportBuilder.addClickableText(renderer, summaryTable, StringResources.invoiceTotalForProducts, "arialnarrow.ttf", null, 0x10)
        // The items total is taken from items.totalCost with three decimals. The grand total
        // further down comes from order.totalPrice instead.
        ReportBuilder.addEventText(renderer, summaryTable, formatNumber(items.totalCost(), 3), "arialnarrow_bold.ttf", 11f, null, null, 2, null, false, 0f, 0f, 0x40)
        // The discount row appears only when the discount is not exactly 0.0. The percent suffix
        // is added only for percentage discounts, and the value cell shows
        // order.calculatedDiscount rather than the raw discount.
        if (order.discount != 0.0) {
            ReportBuilder.addEventText(
                renderer,
                summaryTable,
                StringResources.invoiceDiscount.desc().toString(renderer.context) +
                    (if (order.percentDiscount) ": ${formatNumber(order.discount, 3)}%" else ""),
                "arialnarrow.ttf", 11f, null, null, 0, BorderRenderer(0), false, 0f, 0f, 0
            )
            ReportBuilder.addEventText(renderer, summaryTable, formatNumber(order.calculatedDiscount, 2), "arialnarrow.ttf", 11f, null, null, 2, BorderRenderer(0), false, 0f, 0f, 0)
        }
        val extraCharge = order.delivery
        // The delivery row is likewise skipped when the charge is exactly 0.0.
        if (extraCharge != 0.0) {
            ReportBuilder.addClickableText(renderer, summaryTable, StringResources.orderFormDelivery, "arialnarrow.ttf", BorderRenderer(0), 0)
            ReportBuilder.addEventText(renderer, summaryTable, formatNumber(extraCharge, 2), "arialnarrow.ttf", 11f, null, null, 2, BorderRenderer(0), false, 0f, 0f, 0)
        }
        val taxPercent = order.commission
        // The commission label carries the formatted percentage followed by "%". Its value is
        // computed from the items by order.calculateCommission and shown with three decimals.
        if (taxPercent != 0.0) {
            val taxText = StringResources.invoiceCommission.format(formatNumber(taxPercent, 3) + "%")
            ReportBuilder.addEventText(renderer, summaryTable, taxText.toString(renderer.context), "arialnarrow.ttf", 11f, null, null, 0, BorderRenderer(2), true, 0f, 0f, 0)
            ReportBuilder.addEventText(renderer, summaryTable, formatNumber(order.calculateCommission(items), 3), "arialnarrow.ttf", 11f, null, null, 2, BorderRenderer(2), false, 0f, 0f, 0)
        }
        // The total row is always added, even when no discount, delivery or commission row was.
        ReportBuilder.addClickableText(renderer, summaryTable, StringResources.inTotal, "arialnarrow_bold.ttf", BorderRenderer(2), 0)
        ReportBuilder.addEventText(renderer, summaryTable, formatNumber(order.totalPrice, 2), "arialnarrow_bold.ttf", 11f, null, null, 2, BorderRenderer(2), false, 0f, 0f, 0)

        doc.add(itemTable)
        doc.add(summaryTable)
        // The scratch document is closed once the tables have been laid out, and only their
        // heights are used afterwards.
        doc.close()

        // Extra room is reserved for the QR code when it is printed.
        val offset = 220f + (if (renderer.isQrCodeDisabled()) 0f else 200f)
        // For example, with the QR code enabled the offset is 220 plus 200, so 420. A summary 80
        // tall and an item table 300 tall then give a page 800 tall. Header, footer and order
        // lines are not measured and must fit inside the fixed offset.
        val itemsBlockStart = offset + summaryTable.totalHeight
        val documentHeight = itemsBlockStart + itemTable.totalHeight
        val orderTitle = StringResources.orderNumber.format(order.displayNumber).toString(renderer.context)
        // The real document is titled with the localized order number and sized to the computed
        // height.
        doc = withContext(Dispatchers.IO) { ArialNarrowIconPdfWriter(renderer, orderTitle, documentHeight).write() }

        header?.let { text ->
            val paragraph = ReportBuilder.createPlainText(renderer, text, "arialnarrow_bold.ttf", 14f)
            // Alignment 1 centres the header paragraph.
            paragraph.alignment = 1
            doc.add(paragraph)
        }

        // The footer is added right after the header, before the order title, with 12 units of
        // space below it.
        footer?.let { text ->
            val paragraph = ReportBuilder.createPlainText(renderer, text, "arialnarrow.ttf", 8f)
            paragraph.alignment = 1
            paragraph.spacingAfter = 12f
            doc.add(paragraph)
        }

        val e = ReportBuilder.createPlainText(renderer, orderTitle, "arialnarrow.ttf", 11f)
        doc.add(e)

        val customer = order.customer
        // Without a customer, the name, city and phone lines are all skipped.
        if (customer != null) {
            val info = StringBuilder()
            info.append(StringResources.invoiceCustomer.desc().toString(renderer.context))
            info.append(" ${customer.name}")
            customer.city?.let {
                info.append(" $it")
            }
            doc.add(ReportBuilder.createText(renderer, info.toString(), "arialnarrow.ttf", 11f, 0))
            // The first phone is cast to String?, and an empty phone list yields null. The value
            // is a phone number despite the variable's name, and it is printed only when it is not
            // empty.
            val remindDate = customer.phones.firstOrNull() as String?
            if (remindDate?.isNotEmpty()==true) {
                renderer.addSmallText(doc, StringResources.invoicePhoneNumber.format(remindDate))
            }
        }
        val comment = order.comment
        // Comments that are null, empty or only whitespace are left out.
        if (comment?.isNotBlank() == true) {
            renderer.addSmallText(doc, StringResources.invoiceComment.format(comment))
        }
        // The creation instant is turned into epoch milliseconds and formatted with the default
        // date format of the JVM's locale.
        val preambleText = StringResources.invoiceOrderNumberFromDate.format(order.displayNumber, DateFormat.getDateInstance().format(Date(order.createdAt.toEpochMilliseconds())))
        renderer.addSmallText(doc, preambleText)
        if (showTaxType) {
            // Declined takes precedence over debt, and paid is used only when neither flag is set.
            val taxType = if (order.isDecline) StringResources.orderStatusDeclined else if (order.isDebt) StringResources.orderStatusDebt else StringResources.orderStatusPaid
            renderer.addSmallText(doc, StringResources.invoiceStatus.format(taxType.desc().toString(renderer.context)))
        }
        ReportBuilder.addSpacer(doc)
        // These are the same table objects measured in the scratch pass, so their heights match
        // the reserved space.
        doc.add(itemTable)

        doc.add(summaryTable)

        ReportBuilder.addSpacer(doc)
        // The closing line combines a units summary built from the items with order.totalPrice at
        // two decimals.
        val finalTotal = StringResources.invoiceTotalItemsInTheAmountOf.format(buildUnitsSummary(renderer.context, items), formatNumber(order.totalPrice, 2))
        renderer.addSmallText(doc, finalTotal)
        sharePdf(doc)
    }

    /**
     * Appends the QR code block unless the renderer disables it and passes the document on for sharing.
     */
    private suspend fun sharePdf(doc: Document) {
        // This check must agree with the one in print. Otherwise the 200 extra units reserved for
        // the QR code would be missing or left empty.
        if (!renderer.isQrCodeDisabled()) {
            ReportBuilder.addSpacer(doc)
            // begin add QR code
            val i = ReportBuilder.createPlainText(renderer, StringResources.madeWithAppName.desc().toString(renderer.context), "arialnarrow_bold.ttf", 11f)
            i.alignment = 1
            doc.add(i)

            // The drawable is decoded to a bitmap and compressed losslessly to PNG at quality 100.
            // Its bytes therefore reach decodeImage through the PNG branch.
            val stream = ByteArrayOutputStream().also {
                BitmapFactory.decodeResource(renderer.context.resources, R.drawable.printer_qr_code)
                    .compress(Bitmap.CompressFormat.PNG, 100, it)
            }
            val image = decodeImage(stream.toByteArray())
            image.scalePercent(100f)
            // Picking the smaller ratio makes both sides fit the same bound. For example, a width of
            // 300 and a height of 200 give 50 and 75, so 50 is applied.
            val widthScale = 15000f / image.width
            val heightScale = 15000f / image.height
            // The chosen percentage brings the larger side to 150 units. For example, a width of
            // 300 gives 50 percent, and 300 at 50 percent is 150.
            image.scalePercent(if (widthScale < heightScale) widthScale else heightScale)
            image.indentationLeft = 0f
            image.alignment = Image.MIDDLE
            doc.add(image)
            // end add QR code
        }
        // The document is shared whether or not the QR block was added.
        renderer.sharePdf(doc)
    }

    /**
     * Detects the image format from its magic bytes and decodes it.
     */
    private fun decodeImage(bytes: ByteArray): Image {
        // Only the first four bytes are read. For shorter input, read returns -1, so no branch
        // matches and the IOException at the end is thrown.
        val stream = ByteArrayInputStream(bytes)
        val b1 = stream.read()
        val b2 = stream.read()
        val b3 = stream.read()
        val b4 = stream.read()
        stream.close()
        val signature = Image.PNGID
        // Branches are tested top to bottom and the first match wins. The two-byte checks apply
        // only to inputs that no earlier branch claimed.
        return when {
            b1 == 0x47 && b2 == 0x49 && b3 == 0x46 -> {
                // GIF (first frame)
                ImageLoader.getGifImage(bytes)
            }
            b1 == 0xFF && b2 == 0xD8 -> {
                // JPEG
                Jpeg(bytes)
            }
            b1 == 0x00 && b2 == 0x00 && b3 == 0x00 && b4 == 0x0C -> {
                Jpeg2000(bytes)
            }
            b1 == 0xFF && b2 == 0x4F && b3 == 0xFF && b4 == 0x51 -> {
                Jpeg2000(bytes)
            }
            b1 == signature[0] && b2 == signature[1] && b3 == signature[2] && b4 == signature[3] -> {
                ImageLoader.getPngImage(bytes)
            }
            b1 == 0xD7 && b2 == 0xCD -> {
                ImgWMF(bytes)
            }
            b1 == 0x42 && b2 == 0x4D -> {
                // BMP
                ImageLoader.getBmpImage(bytes).also {
                    // The raw bytes are attached to the decoded BMP image as its original data.
                    it.originalData = bytes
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
            else -> throw IOException(MessageLocalization.getComposedMessage("the.byte.array.is.not.a.recognized.imageformat"))
        }
    }

    /**
     * Bytes five to eight are checked against a second signature, and a mismatch throws the same
     * unrecognized-format IOException. Decoding then reads page 1.
     */
    private fun decodeJbig2(bytes: ByteArray): Image {
        val stream = ByteArrayInputStream(bytes)
        stream.skip(4L)
        val b5 = stream.read()
        val b6 = stream.read()
        val b7 = stream.read()
        val b8 = stream.read()
        stream.close()
        if (b5 != 13 || b6 != 10 || b7 != 26 || b8 != 10) {
            throw IOException(MessageLocalization.getComposedMessage("the.byte.array.is.not.a.recognized.imageformat"))
        }
        // The reader is closed in finally on both success and failure. It stays null, and is not
        // closed, if its constructor throws.
        var source: RandomAccessFileOrArray? = null
        try {
            source = RandomAccessFileOrArray(bytes)
            val image = JBIG2Image.getJbig2Image(source, 1)
            // The raw bytes are kept only if the decoder did not set them itself.
            if (image.originalData == null) {
                image.originalData = bytes
            }
            return image
        } finally {
            source?.close()
        }
    }

    /**
     * Same pattern as decodeJbig2, but reads only the first TIFF directory and has no second
     * signature check.
     */
    private fun decodeTiff(bytes: ByteArray): Image {
        var source: RandomAccessFileOrArray? = null
        try {
            source = RandomAccessFileOrArray(bytes)
            val image = readTiffPage(source)
            if (image.originalData == null) {
                image.originalData = bytes
            }
            return image
        } finally {
            source?.close()
        }
    }

    /**
     * Reads the first TIFF page; fax-compressed strips are decoded and re-encoded, other
     * compressions are handed to the colour reader.
     */
    private fun readTiffPage(source: RandomAccessFileOrArray): Image {
        try {
            // Directory 0 is the first page, and any later pages are ignored.
            val dir = TIFFDirectory(source, 0)
            if (dir.isTagPresent(322)) {
                throw IllegalArgumentException(MessageLocalization.getComposedMessage("tiles.are.not.supported"))
            }
            // When tag 259 is absent the compression defaults to 1, so the image goes to the
            // colour reader.
            val compression = if (dir.isTagPresent(259)) dir.getFieldAsLong(259).toInt() else 1
            // Any other compression is handed to the colour reader undecoded.
            if (compression != 2 && compression != 3 && compression != 4 && compression != 32771) {
                return TiffImage.getTiffImageColor(dir, source)
            }
            // The orientation tag is mapped to an angle. Values 3 and 4 give 3.1415927, 5 and 8
            // give 1.5707964, 6 and 7 give the negative of that, and any other value gives no
            // rotation.
            val rotation = if (dir.isTagPresent(274)) {
                when (dir.getFieldAsLong(274).toInt()) {
                    3, 4 -> 3.1415927f
                    5, 8 -> 1.5707964f
                    6, 7 -> -1.5707964f
                    else -> 0f
                }
            } else {
                0f
            }
            val height = dir.getFieldAsLong(257).toInt()
            val width = dir.getFieldAsLong(256).toInt()
            val resolutionUnit = if (dir.isTagPresent(296)) dir.getFieldAsLong(296).toInt() else 2
            var dpiX = TiffImage.getDpi(dir.getField(282), resolutionUnit)
            var dpiY = TiffImage.getDpi(dir.getField(283), resolutionUnit)
            // A resolution unit of 1 discards both DPI values and sets them to 0.
            if (resolutionUnit == 1) {
                dpiX = 0
                dpiY = 0
            }
            // The rows per strip are clamped to the image height. For example, with height 100, a
            // tag value of 0 or 150 becomes 100.
            var rowsPerStrip = if (dir.isTagPresent(278)) dir.getFieldAsLong(278).toInt() else height
            if (rowsPerStrip <= 0 || rowsPerStrip > height) {
                rowsPerStrip = height
            }
            val offsets = TiffImage.getArrayLongShort(dir, 273)
            var sizes = TiffImage.getArrayLongShort(dir, 279)
            // A missing or broken single strip size is replaced by the rest of the data.
            if ((sizes == null || (sizes.size == 1 && (sizes[0] == 0L || sizes[0] + offsets[0] > source.length()))) &&
                height == rowsPerStrip
            ) {
                // For example, a source 5000 bytes long with the strip at offset 200 gets a size
                // of 4800. This replacement applies only when the whole image is one strip.
                sizes = longArrayOf(source.length().toLong() - offsets[0].toInt())
            }
            val fillOrderField = dir.getField(266)
            // Without tag 266, the fill order defaults to 1.
            val fillOrder = if (fillOrderField != null) fillOrderField.getAsLong(0) else 1L
            // Only bit 0 of params reaches Image.getInstance below, as params and 1.
            var params = if (dir.isTagPresent(262) && dir.getFieldAsLong(262) == 1L) 1 else 0
            var t4Options = 0L
            var t6Options = 0L
            // Compression adds decoder bits to params. For example, compression 3 with bit 2 set
            // in the T4 options ORs in both 0xc and 2.
            when (compression) {
                2 -> params = params or 0xa
                3 -> {
                    params = params or 0xc
                    val optionsField = dir.getField(292)
                    if (optionsField != null) {
                        t4Options = optionsField.getAsLong(0)
                        if ((t4Options and 4L) != 0L) {
                            params = params or 2
                        }
                    }
                }
                4 -> t6Options = dir.getField(293)?.getAsLong(0) ?: 0L
                32771 -> params = params or 0xa
            }
            // One encoder collects the rows of every strip into a single stream, and close at the
            // end yields the bytes for the image.
            val encoder = CCITTG4Encoder(width)
            var rowsLeft = height
            // Each strip is read at its own offset and with its own size, so offsets and sizes
            // must have matching lengths.
            for (strip in offsets.indices) {
                val size = sizes[strip].toInt()
                val stripData = ByteArray(size)
                source.seek(offsets[strip])
                source.readFully(stripData, 0, size)
                // The last strip may be shorter than the others. For example, height 100 with 30
                // rows per strip decodes 30, 30, 30 and then 10 rows.
                val rows = Math.min(rowsPerStrip, rowsLeft)
                val decoder = TIFFFaxDecoder(fillOrder.toInt(), width, rows)
                // Recovery is turned off, so corrupt data throws instead of yielding partial rows.
                decoder.setRecoverFromImageError(false)
                // Rows are packed one bit per pixel and rounded up to whole bytes. For example, a
                // width of 10 needs 2 bytes.
                val rowBytes = (width + 7) / 8
                val rowData = ByteArray(rowBytes * rows)
                when (compression) {
                    2, 32771 -> {
                        decoder.decode1D(rowData, stripData, 0, rows)
                        encoder.fax4Encode(rowData, rows)
                    }
                    3 -> {
                        try {
                            decoder.decode2D(rowData, stripData, 0, rows, t4Options)
                        } catch (first: RuntimeException) {
                            // retry with the opposite fill-bits setting
                            t4Options = t4Options xor 4L
                            try {
                                decoder.decode2D(rowData, stripData, 0, rows, t4Options)
                            } catch (retry: RuntimeException) {
                                throw first
                            }
                        }
                        encoder.fax4Encode(rowData, rows)
                    }
                    4 -> {
                        decoder.decodeT6(rowData, stripData, 0, rows, t6Options)
                        encoder.fax4Encode(rowData, rows)
                    }
                }
                // rowsLeft can drop below zero, but only after the last strip has been read.
                rowsLeft -= rowsPerStrip
            }
            // The image is built as CCITT G4 data from the re-encoded strips.
            val image = Image.getInstance(width, height, false, Element.CCITTG4, params and Element.CCITT_BLACKIS1, encoder.close())
            image.setDpi(dpiX, dpiY)
            if (dir.isTagPresent(34675)) {
                try {
                    // The field data is cast to ByteArray before it is parsed as an ICC profile.
                    val profile = ICC_Profile.getInstance(dir.getField(34675).data as ByteArray)
                    // The profile is kept only for one colour component, and a profile that fails
                    // to parse leaves the image without one.
                    if (profile.numComponents == 1) {
                        image.tagICC(profile)
                    }
                } catch (ignored: RuntimeException) {
                    // an unreadable colour profile is skipped
                }
            }
            if (rotation != 0f) {
                // This must be read before the initial rotation is overwritten on the next line.
                val relativeRotation = image.imageRotation
                image.initialRotation = rotation
                image.setRotation(relativeRotation)
            }
            return image
        } catch (e: Exception) {
            // Every exception, including the IllegalArgumentException thrown for tag 322 above,
            // reaches the caller wrapped in ExceptionConverter.
            throw ExceptionConverter(e)
        }
    }
}
