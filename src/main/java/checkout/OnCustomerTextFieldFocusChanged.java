/*
 * An order-form event that reports whether the customer field gained or lost focus.
 */
package checkout;

public final class OnCustomerTextFieldFocusChanged implements OrderFormEvent {

    public final boolean isFocused;

    public OnCustomerTextFieldFocusChanged(boolean isFocused) {
        this.isFocused = isFocused;
    }

    public final boolean isFocused() { return isFocused; }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnCustomerTextFieldFocusChanged)) return false;
        OnCustomerTextFieldFocusChanged that = (OnCustomerTextFieldFocusChanged) other;
        return isFocused == that.isFocused;
    }

    public int hashCode() {
        // There are only two possible hashes, 0 for unfocused and 1 for focused, matching the two
        // equality classes.
        return isFocused ? 1 : 0;
    }

    public String toString() {
        return "OnCustomerTextFieldFocusChanged(isFocused=" + isFocused + ")";
    }
}
