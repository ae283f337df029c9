/*
 * Pairs a phone number and an email address as an immutable value with field-by-field equality,
 * read and written through ValidatePhoneNumberRequestSerializer. The serializer builds instances
 * through the mask constructor, which insists that both fields were decoded, while the
 * two-argument constructor rejects null arguments instead.
 */
package auth.requests;

import kotlin.jvm.internal.Intrinsics;

@kotlinx.serialization.Serializable
public final class ValidatePhoneNumberRequest {

    public static final ValidatePhoneNumberRequestCompanion Companion = new ValidatePhoneNumberRequestCompanion();

    public final String phone;
    public final String email;

    /**
     * seen is the mask filled in by the serializer: bit 1 for phone, bit 2 for email. Both are
     * required, so only a mask with both bits set, such as 3, gets past the check.
     */
    public ValidatePhoneNumberRequest(int seen, String phone, String email) {
        if (3 != (seen & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 3, ValidatePhoneNumberRequestSerializer.descriptor);
            throw null;
        }
        this.phone = phone;
        this.email = email;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ValidatePhoneNumberRequest)) return false;

        ValidatePhoneNumberRequest that = (ValidatePhoneNumberRequest) other;
        return Intrinsics.areEqual(this.phone, that.phone) && Intrinsics.areEqual(this.email, that.email);
    }

    @Override
    public int hashCode() {
        // Calls hashCode on phone and email directly and relies on both being non-null.
        int result = phone.hashCode();
        return result * 31 + email.hashCode();
    }

    @Override
    public String toString() {
        return "ValidatePhoneNumberRequest(phone=" + this.phone + ", email=" + this.email + ")";
    }

    public ValidatePhoneNumberRequest(String phone, String email) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(email, "email");

        this.phone = phone;
        this.email = email;
    }

}
