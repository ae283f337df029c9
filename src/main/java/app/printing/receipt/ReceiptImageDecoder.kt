package app.printing.receipt

import eq.f0_2
import eq.x2_2
import fq.b_2
import fq.c_2
import fq.d_2
import fq.i_2
import fq.j_2
import fq.k_2
import app.util.d2_2
import app.util.u1_2
import yp.o_2
import yp.r_2
import yp.u_2
import yp.v_2
import java.io.ByteArrayInputStream
import java.io.IOException

/**
 * The image reader that stood in [ReceiptPrintJob] (its QR code's `decodeImage`, with the TIFF and
 * JBIG2 page readers): a copy of the PDF library's own `Image.getInstance(byte[])`, which the job now
 * calls in OpenPDF. Stays out of the build: OpenPDF 2.0.5 has no TIFF directory, fax decoder or JBIG2
 * reader for these lines to name (README, "printing (session 5)").
 */
internal object ReceiptImageDecoder {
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
