/*
 * ScanRequest gathers nested Sizing, Frame, Region, CustomerAdapters, Location2, Barcode, Detail,
 * Tracking and Settings2 objects. It also holds format and mode numbers, a scale, text, two
 * point-bearing lists, codes, payload data and an enabled flag. Bits in the bits field report
 * which nested parts and the scale were set. Getters instead test each field for null and fall
 * back to that part's shared default, so they never return null. setPointAt is the only mutator
 * here, and the o dispatcher creates instances and a SettingsBuilder.
 */
package barcode.options2;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.p0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.q1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.r_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.t0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.u_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.y1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z_2;

import util.FormatType;
import util.ModeType;

public final class ScanRequest extends o0_2 implements q1_2 {
    private static final ScanRequest defaultInstance;
    private Sizing sizing_;
    private Frame frame_;
    private Region region_;
    private CustomerAdapters meta_;
    private r_2 extras_;
    private Location2 location_;
    private Barcode barcode_;
    private Detail detail_;
    private Tracking tracking_;
    private Settings2 settings_;
    private z_2 payload_;
    /**
     * Holds the raw enum number; getFormat maps it through FormatType and reads it as 1 when the
     * number is unknown.
     */
    private int formatBit;
    private int modeBit;
    private double scale_;
    private String text_;
    private v0_2 points_;
    private t0_2 codes_;
    private String label_;
    private v0_2 entries_;
    private boolean enabled_;
    private z_2 rawData_;
    private int bits;
    /**
     * Stays 2 until o runs a fall-through code, which then stores 0 or 1.
     */
    private byte memoized = 2;

    /**
     * payload_ and rawData_ both start as the same z_2.c value, and enabled_ starts true, so a
     * fresh request is enabled by default.
     */
    public ScanRequest() {
        this.payload_ = z_2.c;
        this.text_ = "";
        this.points_ = y1_2.e;
        this.codes_ = p0_2.e;
        this.label_ = "";
        this.entries_ = y1_2.e;
        this.enabled_ = true;
        this.rawData_ = this.payload_;
    }

    public final Settings2 getSettings() {
        return this.settings_ == null ? Settings2.getSharedInstance() : this.settings_;
    }

    public final int getFormat() {
        // FormatType.fromNumber returns 0 for numbers it does not know, and that case is read as
        // 1, so getFormat never returns 0.
        int n = FormatType.fromNumber(this.formatBit);
        return n == 0 ? 1 : n;
    }

    public final int getModeCode() {
        // Uses the same fallback as getFormat: an unknown modeBit yields 1.
        int n = ModeType.fromNumber(this.modeBit);
        return n == 0 ? 1 : n;
    }

    public final z_2 getPayload() {
        return this.payload_;
    }

    public final String getText() {
        return this.text_;
    }

    public final int getPointCount() {
        return this.points_.size();
    }

    // Copies the list into a mutable one if needed, then replaces the item at the given position.
    public static void setPointAt(ScanRequest scanRequest, int i, Point point) {
        // points_ starts as the static y1_2.e that every new ScanRequest shares, so writes go
        // through the copy from h whenever the list's b flag is false.
        v0_2 points = scanRequest.points_;
        if (!((u_2) points).b) {
            int size = points.size();
            // The capacity is 10 for an empty list and double the size otherwise; for example, 4
            // points grow to room for 8. The new list replaces points_ before set runs.
            scanRequest.points_ = points.h(size == 0 ? 10 : size + size);
        }
        scanRequest.points_.set(i, point);
    }


    public final v0_2 getPoints() {
        return this.points_;
    }

    public final boolean hasScale() {
        // Bit 2048 marks scale_ as set. This class has no scale getter, so this check is the only
        // way to tell an unset 0.0 from a set one.
        return (this.bits & 2048) != 0;
    }

    /**
     * The presence bits are 16 for frame, 32 sizing, 64 region, 128 meta, 256 location, 512
     * barcode, 1024 detail, 2048 scale and 4096 tracking. The getters test their fields for null
     * rather than these bits.
     */
    public final boolean hasFrame() {
        return (this.bits & 16) != 0;
    }

    public final boolean hasTracking() {
        return (this.bits & 4096) != 0;
    }

    public final boolean hasSizing() {
        return (this.bits & 32) != 0;
    }

    public final boolean hasDetail() {
        return (this.bits & 1024) != 0;
    }

    public final boolean hasRegion() {
        return (this.bits & 64) != 0;
    }

    public final boolean hasMeta() {
        return (this.bits & 128) != 0;
    }

    public final boolean hasBarcode() {
        return (this.bits & 512) != 0;
    }

    public final boolean hasLocation() {
        return (this.bits & 256) != 0;
    }

    public final r_2 getExtras() {
        // extras_ has no presence check here, and r_2.q() is returned when it is null.
        return this.extras_ == null ? r_2.q() : this.extras_;
    }

    public final Detail getDetail() {
        return this.detail_ == null ? Detail.getSharedInstance() : this.detail_;
    }

    public final Barcode getBarcode() {
        return this.barcode_ == null ? Barcode.getSharedInstance() : this.barcode_;
    }

    public final CustomerAdapters getMeta() {
        return this.meta_ == null ? CustomerAdapters.getDefaultInstance() : this.meta_;
    }

    public final Location2 getLocation() {
        return this.location_ == null ? Location2.getSharedInstance() : this.location_;
    }

    public final Tracking getTracking() {
        return this.tracking_ == null ? Tracking.getDefaultInstance() : this.tracking_;
    }

    public final Sizing getSizing() {
        return this.sizing_ == null ? Sizing.getDefaultInstance() : this.sizing_;
    }

    public final Frame getFrame() {
        return this.frame_ == null ? Frame.getDefaultInstance() : this.frame_;
    }

    public static ScanRequest getDefaultInstance() {
        return defaultInstance;
    }

    // Handles the message operation selected by the given code.
    @Override
    public final Object o(o0_2 n, int v) {
        // Code 1 reads memoized, and code 5 returns a SettingsBuilder where the sibling classes
        // return an SdkMetadata. Code 2 and unknown codes record whether n was null.
        switch (v - 1) {
            case 0: {
                return this.memoized;
            }
            case 2: {
                // FormatVerifier and ModeVerifier sit among the string entries, and Point.class
                // appears twice.
                Object[] arrobject = new Object[]{"", "", FormatVerifier.INSTANCE, "", "", "", ModeVerifier.INSTANCE, "", "", "", "", "", "", "", Point.class, "", "", Point.class, "", "", "", "", "", "", "", ""};

                ScanRequest scanRequest = ScanRequest.defaultInstance;

                return new z1_2(scanRequest, "", arrobject);
            }
            case 3: {
                return new ScanRequest();
            }
            case 4: {
                return new SettingsBuilder();
            }
            case 5: {
                return ScanRequest.defaultInstance;
            }
        }
        // memoized becomes 0 for a null n and 1 otherwise.
        this.memoized = n == null ? (byte) 0 : (byte) 1;
        return null;
    }

    static {
        // The default instance is built once here. SettingsBuilder's constructor reads it through
        // getDefaultInstance, so builders rely on this block having run.
        i(ScanRequest.class, defaultInstance = new ScanRequest());
    }
}
