/*
 * Serializable request holding a password and its confirmation, with value equality over both
 * fields in declaration order. Instances come from the serializer through the bitmask constructor
 * or from callers through the null-checked one.
 */
package auth.requests;

import kotlinx.serialization.Serializable;


import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class ModifyPasswordRequest {
    public static final ModifyPasswordRequestCompanion Companion = new ModifyPasswordRequestCompanion();
    public final String password;
    public final String passwordConfirmation;

    public ModifyPasswordRequest(int seenFields, String password, String passwordConfirmation) {
        // Mask 3 covers bits 0 and 1; with only password read, seenFields is 1, 1 & 3 = 1, and the
        // missing-field exception is thrown.
        if (3 != (seenFields & 3)) {
            // reports the missing required fields
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenFields, 3, ModifyPasswordRequestSerializer.descriptor);
            // Reached only if the helper returns; throwing null then raises a
            // NullPointerException.
            throw null;
        }
        this.password = password;
        this.passwordConfirmation = passwordConfirmation;
    }

    /**
     * Rejects a null password or confirmation before any field is assigned.
     */
    public ModifyPasswordRequest(String password, String passwordConfirmation) {
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(passwordConfirmation, "passwordConfirmation");
        this.password = password;
        this.passwordConfirmation = passwordConfirmation;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ModifyPasswordRequest)) {
            return false;
        }
        ModifyPasswordRequest modifyPasswordRequest = (ModifyPasswordRequest) other;
        if (!Intrinsics.areEqual(this.password, modifyPasswordRequest.password)) {
            return false;
        }
        return Intrinsics.areEqual(this.passwordConfirmation, modifyPasswordRequest.passwordConfirmation);
    }

    @Override
    public final int hashCode() {
        // Field order matters: hashes 97 and 98 give 97 * 31 + 98 = 3105, while swapped they give
        // 3135.
        return (this.password.hashCode() * 31) + this.passwordConfirmation.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ModifyPasswordRequest(password=");
        sb.append(this.password);
        sb.append(", passwordConfirmation=");
        return sb.append(this.passwordConfirmation).append(")").toString();
    }
}
