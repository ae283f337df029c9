/*
 * Immutable, serializable payload holding the email, phone, two password fields, seller type and
 * rights set. RegisterSellerRequestSerializer.deserialize builds it through the seen0 constructor,
 * which rejects input lacking any of the six elements. Other code uses the plain constructor.
 * equals and hashCode cover all six fields, so two requests with equal fields are interchangeable
 * as map keys.
 */
package app.sellers.update;

import app.permissions.Permission;


import kotlin.jvm.internal.Intrinsics;

@kotlinx.serialization.Serializable
public final class RegisterSellerRequest {
    public static final RegisterSellerRequestCompanion Companion = new RegisterSellerRequestCompanion();
    /**
     * Only slots 4 and 5 are filled: a named enum serializer over SellerType.values() and a
     * LinkedHashSetSerializer over Permission.values(). The serializer reads these two slots by
     * index, so their positions must match the descriptor's element order.
     */
    public static final kotlinx.serialization.KSerializer[] childSerializers = { null, null, null, null, kotlinx.serialization.internal.EnumsKt.createSimpleEnumSerializer("com.dalsadex.domain.sellers.model.SellerType", SellerType.values()), new kotlinx.serialization.internal.LinkedHashSetSerializer(kotlinx.serialization.internal.EnumsKt.createSimpleEnumSerializer("com.dalsadex.presentation.sellers.form.model.SalesmanRight", Permission.values())) };
    public final java.lang.String email;
    public final java.lang.String phone;
    public final java.lang.String password;
    public final java.lang.String passwordConfirmation;
    public final SellerType sellerType;
    public final java.util.Set rights;

    /**
     * seen0 is the decoder's bitmask, where bit n means element n was read. All six elements are
     * required, so the mask is checked against 0b111111 (63). Example: with password missing,
     * seen0 is 1+2+8+16+32 = 59, and 59 & 63 = 59 differs from 63, so throwMissingFieldException
     * is called.
     */
    public RegisterSellerRequest(final int seen0, final java.lang.String email, final java.lang.String phone, final java.lang.String password, final java.lang.String passwordConfirmation, final SellerType sellerType, final java.util.Set rights) {
        if (0b111111 != (0b111111 & seen0)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen0, 0b111111, RegisterSellerRequestSerializer.descriptor);
            // This line makes sure the constructor never completes if throwMissingFieldException returns.
            throw null;
        }
        this.email = email;
        this.phone = phone;
        this.password = password;
        this.passwordConfirmation = passwordConfirmation;
        this.sellerType = sellerType;
        this.rights = rights;
    }

    /**
     * Performs no presence or null checks; whatever is passed is stored directly.
     */
    public RegisterSellerRequest(java.lang.String email, java.lang.String phone, java.lang.String password, java.lang.String passwordConfirmation, SellerType sellerType, java.util.Set rights) {
        this.email = email;
        this.phone = phone;
        this.password = password;
        this.passwordConfirmation = passwordConfirmation;
        this.sellerType = sellerType;
        this.rights = rights;
    }

    /**
     * Fields are compared in declaration order, and the first mismatch returns false.
     * Intrinsics.areEqual treats two nulls as equal. sellerType is compared with != because each
     * enum constant is a single instance.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RegisterSellerRequest)) {
            return false;
        }
        RegisterSellerRequest that = (RegisterSellerRequest) other;
        java.lang.String oValue = that.email;
        if (!(Intrinsics.areEqual(this.email, oValue))) {
            return false;
        }
        oValue = that.phone;
        if (!(Intrinsics.areEqual(this.phone, oValue))) {
            return false;
        }
        oValue = that.password;
        if (!(Intrinsics.areEqual(this.password, oValue))) {
            return false;
        }
        oValue = that.passwordConfirmation;
        if (!(Intrinsics.areEqual(this.passwordConfirmation, oValue))) {
            return false;
        }
        SellerType oValue2 = that.sellerType;
        if (this.sellerType != oValue2) {
            return false;
        }
        java.util.Set oValue3 = that.rights;
        if (!(Intrinsics.areEqual(this.rights, oValue3))) {
            return false;
        }
        return true;
    }

    /**
     * Uses the usual 31-multiplier fold over the fields in declaration order. Only email and
     * rights contribute 0 when null; phone, password, passwordConfirmation and sellerType are
     * dereferenced, so a null in any of them throws NullPointerException here. The | 0 leaves the
     * int unchanged.
     */
    @Override
    public final int hashCode() {
        int result = (this.email == null ? 0 : this.email.hashCode());
        result = ((31 * result + this.phone.hashCode()) | 0);
        result = ((31 * result + this.password.hashCode()) | 0);
        result = ((31 * result + this.passwordConfirmation.hashCode()) | 0);
        result = (31 * result + this.sellerType.hashCode()) | 0;
        java.util.Set rights = this.rights;
        result = (31 * result + (rights != null ? rights.hashCode() : 0)) | 0;
        return result;
    }

    @Override
    public final java.lang.String toString() {
        return "RegisterSellerRequest(email=" + this.email + ", phone=" + this.phone + ", password=" + this.password + ", passwordConfirmation=" + this.passwordConfirmation + ", sellerType=" + this.sellerType + ", rights=" + this.rights + ")";
    }
}
