/*
 * Formats phone input for display by laying it over a fixed pattern of digit groups, and extended
 * chooses between two group layouts. filter keeps only as many characters as the pattern has '0'
 * slots. It inserts each separator just before the character that follows it. It pairs the result
 * with a MaskOffsetMapper over the same pattern, so cursor positions map back to the raw text. The
 * same extended flag answers supportsSize, whatever the size, and isEnabled.
 */
package app.text.mask;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import size.Size;

import sizing.SizeAware;

public final class PhoneNumberMask implements VisualTransformation, SizeAware {
    public final boolean extended;

    public PhoneNumberMask(boolean extended) {
        this.extended = extended;
    }

    @Override
    public boolean supportsSize(Size size) {
        return extended;
    }

    @Override
    public boolean isEnabled() {
        return extended;
    }

    @Override
    public TransformedText filter(AnnotatedString text) {
        String formattedText;
        Character mask;

        Intrinsics.checkNotNullParameter(text, "text");
        int i = 0;
        if (extended) {
            formattedText = "00-000-00-000-00-00-00-00";
        } else {
            formattedText = "000-000-00-00-00-00-00-00";
        }

        // Number of input characters the mask can hold
        int i2 = 0;
        // Both patterns have 18 slots, so input beyond 18 characters is cut off below.
        for (int i3 = 0; i3 < formattedText.length(); i3++) {
            if (formattedText.charAt(i3) == '0') {
                i2++;
            }
        }

        AnnotatedString.Builder annotatedTextBuilder = new AnnotatedString.Builder();
        if (!((i2 < 0 ? i : 1) != 0)) {
            throw new IllegalArgumentException(("Requested character count " + i2 + " is less than zero.").toString());
        }
        int length = text.length();
        AnnotatedString subSequence2 = text.subSequence(i, i2 > length ? length : i2);
        while (i < subSequence2.length()) {
            char charAt = subSequence2.charAt(i);
            AnnotatedString.Builder buffer = annotatedTextBuilder;
            int length2 = buffer.getLength();
            // The output length so far indexes the pattern: for the plain pattern and input
            // "1234", length 3 points at '-', so '-' is appended before '4', giving "123-4".
            if (length2 < 0 || length2 > StringsKt.getLastIndex(formattedText)) {
                mask = null;
            } else {
                mask = Character.valueOf(formattedText.charAt(length2));
            }
            // Only one separator is checked per character, which is enough because neither pattern
            // has two separators in a row; no separator is ever added after the last character.
            if (!(mask == null || mask.charValue() == '0')) {
                buffer.append(mask.charValue());
            }
            // Appending single chars keeps only the text, so styling spans on the input do not
            // carry over.
            buffer.append(charAt);
            i++;
        }
        AnnotatedString formattedText3 = annotatedTextBuilder.toAnnotatedString();
        return new TransformedText(formattedText3, new MaskOffsetMapper(formattedText));
    }
}
