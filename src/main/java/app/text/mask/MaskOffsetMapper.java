/*
 * Maps cursor offsets between the raw input and the masked display; a '0' in the mask marks a slot
 * for one input character, and every other character is an inserted separator.
 */
package app.text.mask;

import androidx.compose.ui.text.input.OffsetMapping;

public final class MaskOffsetMapper implements OffsetMapping {
    public final char mask = '0';
    public final String maskString;

    public MaskOffsetMapper(String str) {
        this.maskString = str;
    }

    @Override
    public final int transformedToOriginal(int i) {
        int i2 = 0;
        int i3 = 0;
        // Count the separator characters in front of the offset
        while (i2 < i && i2 < this.maskString.length()) {
            if (this.maskString.charAt(i2) != this.mask) {
                i3++;
            }
            i2++;
        }
        // Example with mask "000-000": transformed offset 5 sees one separator in "000-0", giving
        // original offset 4. Results are capped at the slot count, which is 6 here.
        int i4 = i - i3;
        int length = this.maskString.length() - i3;
        if (i4 > length) {
            return length;
        }
        return i4;
    }

    @Override
    public final int originalToTransformed(int i) {
        int i2 = 0;
        int i3 = i;
        // Every separator passed shifts the transformed offset by one
        while (i2 < i3 && i2 < this.maskString.length()) {
            if (this.maskString.charAt(i2) != this.mask) {
                i3++;
            }
            i2++;
        }
        return i3 > this.maskString.length() ? this.maskString.length() : i3;
    }
}
