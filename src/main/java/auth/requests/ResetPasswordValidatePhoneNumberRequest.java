/*
 * Serializable request carrying one phone string, with equality, hashing and text form taken from
 * that string alone. The serializer uses the bitmask constructor, other callers the null-checked
 * one.
 */
package auth.requests;

import kotlinx.serialization.Serializable;


import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class ResetPasswordValidatePhoneNumberRequest {
    public static final ResetPasswordValidatePhoneNumberRequestCompanion Companion = new ResetPasswordValidatePhoneNumberRequestCompanion();
    public final String phone;

    /**
     * Decoding constructor: seenFields 1 means phone was read; 0 fails 0 & 1 and throws a
     * missing-field exception.
     */
    public ResetPasswordValidatePhoneNumberRequest(int seenFields, String phone) {
        if (1 != (seenFields & 1)) {
            // reports the missing required fields
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenFields, 1, ResetPasswordValidatePhoneNumberRequestSerializer.descriptor);
            // Only reached if the helper returns, raising a NullPointerException.
            throw null;
        }
        this.phone = phone;
    }

    /**
     * Rejects a null phone before assignment.
     */
    public ResetPasswordValidatePhoneNumberRequest(String phone) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        this.phone = phone;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResetPasswordValidatePhoneNumberRequest)) {
            return false;
        }
        return Intrinsics.areEqual(this.phone, ((ResetPasswordValidatePhoneNumberRequest) other).phone);
    }

    @Override
    public final int hashCode() {
        // Same hash as the phone string, so equal requests hash alike.
        return this.phone.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("ResetPasswordValidatePhoneNumberRequest(phone=").append(this.phone).append(")").toString();
    }
}
