// Stand-in for the TIFF fax and JBIG2 readers of the PDF library's codec package, which OpenPDF 2.0.5 (the
// served version) no longer holds (see README, "Stand-ins and settings"). Only the members
// that the narrow receipt's image reader (`app/printing/receipt/ReceiptPrintJob`) calls; the directory and
// colour pages are in TIFFDirectory.java and TiffImage.java. Fax strips are handed on to the JDK's TIFF
// reader (javax.imageio), as a one-strip TIFF of their own. No served package reads JBIG2: that reader refuses.
package com.lowagie.text.pdf.codec

import com.lowagie.text.Image
import com.lowagie.text.pdf.RandomAccessFileOrArray
import java.io.ByteArrayInputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import javax.imageio.ImageIO

/** One entry of a TIFF directory: [data] holds its values (bytes for byte-sized types, else numbers). */
class TIFFField(val tag: Int, val data: Any, private val numbers: LongArray) {
    val count get() = numbers.size

    fun getAsLong(index: Int): Long = numbers[index]
}

/** Decodes fax-compressed rows ([fillOrder] as the file gives it) into one bit a pixel, rows byte-aligned. */
class TIFFFaxDecoder(private val fillOrder: Int, private val width: Int, @Suppress("unused") private val height: Int) {
    private var recoverFromImageError = false

    fun setRecoverFromImageError(recover: Boolean) {
        recoverFromImageError = recover
    }

    fun decode1D(buffer: ByteArray, compData: ByteArray, startX: Int, height: Int) = decode(buffer, compData, startX, height, 2, 0L)

    fun decode2D(buffer: ByteArray, compData: ByteArray, startX: Int, height: Int, tiffT4Options: Long) =
        decode(buffer, compData, startX, height, 3, tiffT4Options)

    fun decodeT6(buffer: ByteArray, compData: ByteArray, startX: Int, height: Int, tiffT6Options: Long) =
        decode(buffer, compData, startX, height, 4, tiffT6Options)

    /** The rows as the JDK's TIFF reader decodes them from a one-strip TIFF of [data]; a failure is thrown unless recovering. */
    private fun decode(buffer: ByteArray, data: ByteArray, startX: Int, rows: Int, compression: Int, options: Long) {
        // tag and value; the strip follows the directory
        val entries = listOf(256 to width, 257 to rows, 258 to 1, 259 to compression, 262 to 0, 266 to fillOrder, 273 to 0,
            277 to 1, 278 to rows, 279 to data.size) + listOfNotNull(if (compression == 2) null else (if (compression == 3) 292 else 293) to options.toInt())
        val stripOffset = 8 + 2 + 12 * entries.size + 4
        val tiff = ByteBuffer.allocate(stripOffset + data.size + 8).order(ByteOrder.LITTLE_ENDIAN)
        tiff.put('I'.code.toByte()).put('I'.code.toByte()).putShort(42).putInt(8).putShort(entries.size.toShort())
        entries.forEach { (tag, value) ->
            // the reader takes these as SHORTs only (value in the slot's first two bytes)
            val short = tag == 258 || tag == 259 || tag == 262 || tag == 266 || tag == 277
            tiff.putShort(tag.toShort()).putShort(if (short) 3 else 4).putInt(1).putInt(if (tag == 273) stripOffset else value)
        }
        tiff.putInt(0).put(data)
        val image = try {
            ImageIO.read(ByteArrayInputStream(tiff.array())) ?: throw IOException("no TIFF reader")
        } catch (e: IOException) {
            if (recoverFromImageError) return
            throw IllegalStateException(e.message, e)
        }
        val rowBytes = (width + 7) / 8
        for (y in 0 until minOf(rows, image.height)) {
            for (x in 0 until minOf(width - startX, image.width)) {
                val bit = image.raster.getSample(x, y, 0) and 1
                val at = startX + x
                if (bit == 1) buffer[y * rowBytes + at / 8] = (buffer[y * rowBytes + at / 8].toInt() or (0x80 ushr (at % 8))).toByte()
            }
        }
    }
}

object JBIG2Image {
    /** No served package reads JBIG2 images. */
    fun getJbig2Image(source: RandomAccessFileOrArray, page: Int): Image =
        throw IOException("JBIG2 images are not read: no served reader (page $page of ${source.length()} bytes)")
}
