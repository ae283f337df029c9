/*
 * Event reporting whether the barcode text field has focus; two events are equal when the flag
 * matches.
 */
package app.product2;

public final class OnBarcodeTextFieldFocusChanged implements ProductEvent {
    public final boolean isFocused;

    public OnBarcodeTextFieldFocusChanged(boolean flag) {
        isFocused = flag;
    }

    public final boolean equals(Object obj) {
        if(this != obj)
            if(!(obj instanceof OnBarcodeTextFieldFocusChanged))
                return false;
            else
            if(isFocused != ((OnBarcodeTextFieldFocusChanged)obj).isFocused)
                return false;
        return true;
    }

    public final int hashCode() {
        // The hash is 1 when focused and 0 otherwise, so the two possible events never share a
        // hash.
        boolean flag = isFocused;
        int i;
        if(flag)
            i = 1;
        else
            i = 0;
        return i;
    }

    public final String toString() {
        return "OnBarcodeTextFieldFocusChanged(isFocused=" + isFocused + ")";
    }
}
