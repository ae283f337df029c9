/*
 * Holds a phone number and a code as an immutable serializable pair with field-by-field equality.
 * One constructor takes a presence mask and throws a missing-field exception unless both fields
 * were read; the other checks its two arguments for null.
 */
package auth.requests;

import kotlin.jvm.internal.Intrinsics;

@kotlinx.serialization.Serializable
public final class ValidateOtpRequest {

    public static final ValidateOtpRequestCompanion Companion = new ValidateOtpRequestCompanion();

    public final String phone;
    public final String code;

    /**
     * seen1 carries one bit per field read: bit 1 for phone, bit 2 for code. Example: if only
     * phone arrived, seen1 is 1, 1 & 3 is 1, not 3, and the exception is thrown.
     */
    public ValidateOtpRequest(int seen1, String phone, String code) {
        if (3 != (seen1 & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen1, 3, ValidateOtpRequestSerializer.descriptor);
            throw null;
        }
        this.phone = phone;
        this.code = code;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ValidateOtpRequest)) return false;

        ValidateOtpRequest that = (ValidateOtpRequest) other;
        return Intrinsics.areEqual(this.phone, that.phone) && Intrinsics.areEqual(this.code, that.code);
    }

    @Override
    public int hashCode() {
        // Calls hashCode on both fields directly, so it relies on neither being null.
        int result = phone.hashCode();
        return result * 31 + code.hashCode();
    }

    @Override
    public String toString() {
        return "ValidateOtpRequest(phone=" + this.phone + ", code=" + this.code + ")";
    }

    /**
     * Rejects a null phone or code before storing them.
     */
    public ValidateOtpRequest(String phone, String code) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(code, "code");

        this.phone = phone;
        this.code = code;
    }

}
