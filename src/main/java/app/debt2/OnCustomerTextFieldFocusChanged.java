/*
 * Carries one focus flag. Equality compares only that flag, so any two events with the same flag
 * value are equal.
 */
package app.debt2;

// Event: the customer text field gained or lost focus.
public final class OnCustomerTextFieldFocusChanged implements CalbeBexEvent {
    public final boolean isFocused;

    public OnCustomerTextFieldFocusChanged(boolean z) {
        this.isFocused = z;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof OnCustomerTextFieldFocusChanged) && this.isFocused == ((OnCustomerTextFieldFocusChanged) obj).isFocused;
    }

    public int hashCode() {
        // Returns 1 for true and 0 for false, matching equals. After the early return, the second
        // test can only see false.
        boolean z = this.isFocused;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    public String toString() {
        return "OnCustomerTextFieldFocusChanged(isFocused=" + this.isFocused + ")";
    }
}
