/*
 * Emits a fixed five-byte record in two passes: advance claims a slot by recording the running
 * offset and moving it on, and writeTo later fills that slot in buf.
 */
package eq;

public final class FixedIntWriter extends OrderStatus {
    public final int value;

    public FixedIntWriter(int value) {
        super();
        this.value = value;
    }

    // Writes the marker byte 29 followed by the value in big-endian order.
    @Override
    public final void writeTo(byte[] buf) {
        int i = position;
        buf[i] = 29;
        int i2 = value;
        buf[i + 1] = (byte) ((i2 >>> 24) & 0xFF);
        buf[i + 2] = (byte) ((i2 >>> 16) & 0xFF);
        buf[i + 3] = (byte) ((i2 >>> 8) & 0xFF);
        buf[i + 4] = (byte) ((i2 >>> 0) & 0xFF);
    }

    @Override
    public final void advance(int[] positions) {
        int curr = positions[0];
        position = curr;
        // The offset moves by five, one marker byte plus four value bytes, so the next writer
        // starts right after this one.
        positions[0] = curr + 5;
    }
}
