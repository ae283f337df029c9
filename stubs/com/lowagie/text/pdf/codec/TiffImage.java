// Stand-in for the TIFF page helpers of the PDF library's codec package, which OpenPDF 2.0.5 (the served
// version) no longer holds (see README, "Stand-ins and settings"). Only the members that the
// narrow receipt's image reader (`app/printing/receipt/ReceiptPrintJob`) calls; a colour page is handed on to
// OpenPDF's own TIFF loader.
package com.lowagie.text.pdf.codec;

import com.lowagie.text.Image;
import com.lowagie.text.ImageLoader;
import com.lowagie.text.pdf.RandomAccessFileOrArray;
import java.io.IOException;

public class TiffImage {
    /** Dots per inch of a resolution entry: per inch as stored, per centimetre (unit 3) times 2.54; 0 without it. */
    public static int getDpi(TIFFField field, int resolutionUnit) {
        if (field == null) return 0;
        long[] numbers = (long[]) field.getData();
        float perUnit = (float) numbers[0] / numbers[1];
        return (int) ((resolutionUnit == 3 ? perUnit * 2.54f : perUnit) + 0.5f);
    }

    /** The numbers of a SHORT or LONG entry, or null without it. */
    public static long[] getArrayLongShort(TIFFDirectory dir, int tag) {
        TIFFField field = dir.getField(tag);
        if (field == null) return null;
        long[] numbers = new long[field.getCount()];
        for (int i = 0; i < numbers.length; i++) numbers[i] = field.getAsLong(i);
        return numbers;
    }

    /** A page that is not fax-compressed: OpenPDF reads the file's first page. */
    public static Image getTiffImageColor(TIFFDirectory dir, RandomAccessFileOrArray source) throws IOException {
        byte[] bytes = new byte[source.length()];
        source.seek(0L);
        source.readFully(bytes);
        return ImageLoader.getTiffImage(bytes);
    }
}
