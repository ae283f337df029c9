// Stand-in for the TIFF directory reader of the PDF library's codec package, which OpenPDF 2.0.5 (the served
// version) no longer holds (see README, "Stand-ins and settings"). Only the members that the
// narrow receipt's image reader (`app/printing/receipt/ReceiptPrintJob`) calls: the entries of one directory.
package com.lowagie.text.pdf.codec;

import com.lowagie.text.pdf.RandomAccessFileOrArray;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class TIFFDirectory {
    private final Map<Integer, TIFFField> fields = new HashMap<>();
    private final RandomAccessFileOrArray stream;
    private boolean little;

    /** Reads the directory number {@code directory} (0 is the first) of the TIFF file in {@code stream}. */
    public TIFFDirectory(RandomAccessFileOrArray stream, int directory) throws IOException {
        this.stream = stream;
        stream.seek(0L);
        little = stream.readUnsignedShort() == 0x4949;
        readShort(); // 42
        long offset = readInt();
        for (int i = 0; i < directory; i++) {
            stream.seek(offset);
            stream.seek(offset + 2 + 12 * readShort());
            offset = readInt();
        }
        stream.seek(offset);
        long entries = readShort();
        for (int i = 0; i < entries; i++) {
            stream.seek(offset + 2 + 12L * i);
            int tag = (int) readShort();
            int type = (int) readShort();
            int count = (int) readInt();
            // BYTE, ASCII, SBYTE, UNDEFINED; SHORT, SSHORT; RATIONAL, SRATIONAL, DOUBLE; the rest four bytes
            int size = type == 1 || type == 2 || type == 6 || type == 7 ? 1 : type == 3 || type == 8 ? 2 : type == 5 || type == 10 || type == 12 ? 8 : 4;
            if ((long) size * count > 4) stream.seek(readInt());
            if (size == 1) {
                byte[] bytes = new byte[count];
                stream.readFully(bytes);
                long[] numbers = new long[count];
                for (int k = 0; k < count; k++) numbers[k] = bytes[k] & 0xFF;
                fields.put(tag, new TIFFField(tag, bytes, numbers));
            } else {
                // a rational is kept as its numerator and denominator
                long[] numbers = new long[type == 5 || type == 10 ? 2 * count : count];
                for (int k = 0; k < numbers.length; k++) numbers[k] = size == 2 ? readShort() : readInt();
                fields.put(tag, new TIFFField(tag, numbers, numbers));
            }
        }
    }

    private long readShort() throws IOException {
        return little ? stream.readUnsignedShortLE() : stream.readUnsignedShort();
    }

    private long readInt() throws IOException {
        return little ? stream.readUnsignedIntLE() : stream.readUnsignedInt();
    }

    public boolean isTagPresent(int tag) {
        return fields.containsKey(tag);
    }

    /** The entry of {@code tag}, or null without it. */
    public TIFFField getField(int tag) {
        return fields.get(tag);
    }

    public long getFieldAsLong(int tag) {
        TIFFField field = fields.get(tag);
        return field == null ? 0L : field.getAsLong(0);
    }
}
