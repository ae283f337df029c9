/*
 * Immutable, serializable record of a seller: id, email, phone, type, rights set, active flag and
 * four optional timestamps. SellerSerializer.deserialize uses the seen0 constructor. That
 * constructor requires the first six elements and sets a timestamp to null whenever its presence
 * bit is clear. The plain constructor stores arguments as given. equals, hashCode and toString all
 * cover the ten fields.
 */
package app.sellers.update;

import app.permissions.Permission;

import kotlinx.datetime.Instant;

import java.util.UUID;


import kotlin.jvm.internal.Intrinsics;

@kotlinx.serialization.Serializable
public final class Seller {
    public static final SellerCompanion Companion = new SellerCompanion();
    /**
     * Only slots 3 and 4 are filled: the SellerType enum serializer and a LinkedHashSetSerializer
     * of Permission. SellerSerializer reads them by these indices.
     */
    public static final kotlinx.serialization.KSerializer[] childSerializers = { null, null, null, kotlinx.serialization.internal.EnumsKt.createSimpleEnumSerializer("com.dalsadex.domain.sellers.model.SellerType", SellerType.values()), new kotlinx.serialization.internal.LinkedHashSetSerializer(kotlinx.serialization.internal.EnumsKt.createSimpleEnumSerializer("com.dalsadex.presentation.sellers.form.model.SalesmanRight", Permission.values())), null, null, null, null, null };
    public final UUID sellerId;
    public final java.lang.String email;
    public final java.lang.String phone;
    public final SellerType sellerType;
    public final java.util.Set rights;
    public final boolean isActive;
    public final Instant createdAt;
    public final Instant updatedAt;
    public final Instant deletedAt;
    public final Instant syncedAt;

    /**
     * The low six bits (mask 63) mark required elements. Bits 64, 128, 256 and 512 mark createdAt,
     * updatedAt, deletedAt and syncedAt. Example: seen0 = 63 | 64 = 127 keeps createdAt, while the
     * other three timestamps become null whatever arguments were passed.
     */
    public Seller(final int seen0, final UUID sellerId, final java.lang.String email, final java.lang.String phone, final SellerType sellerType, final java.util.Set rights, final boolean isActive, final Instant createdAt, final Instant updatedAt, final Instant deletedAt, final Instant syncedAt) {
        if (0b111111 != (0b111111 & seen0)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen0, 0b111111, SellerSerializer.descriptor);
            // This line makes sure the constructor never completes if throwMissingFieldException returns.
            throw null;
        }
        this.sellerId = sellerId;
        this.email = email;
        this.phone = phone;
        this.sellerType = sellerType;
        this.rights = rights;
        this.isActive = isActive;
        // A clear bit means the key was absent, so the field falls back to its default of null.
        if ((seen0 & 0b1000000) == 0) {
            this.createdAt = null;
        } else {
            this.createdAt = createdAt;
        }
        if ((seen0 & 0b10000000) == 0) {
            this.updatedAt = null;
        } else {
            this.updatedAt = updatedAt;
        }
        if ((seen0 & 0b100000000) == 0) {
            this.deletedAt = null;
        } else {
            this.deletedAt = deletedAt;
        }
        if ((seen0 & 0b1000000000) == 0) {
            this.syncedAt = null;
        } else {
            this.syncedAt = syncedAt;
        }
    }

    /**
     * Stores every argument without presence or null checks.
     */
    public Seller(UUID sellerId, java.lang.String email, java.lang.String phone, SellerType sellerType, java.util.Set rights, boolean isActive, Instant createdAt, Instant updatedAt, Instant deletedAt, Instant syncedAt) {
        this.sellerId = sellerId;
        this.email = email;
        this.phone = phone;
        this.sellerType = sellerType;
        this.rights = rights;
        this.isActive = isActive;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.deletedAt = deletedAt;
        this.syncedAt = syncedAt;
    }

    /**
     * Compares all ten fields in declaration order and returns false at the first difference.
     * Intrinsics.areEqual treats two nulls as equal, while sellerType and isActive use identity
     * and primitive comparison.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Seller)) {
            return false;
        }
        Seller that = (Seller) other;
        UUID oValue = that.sellerId;
        if (!(Intrinsics.areEqual(this.sellerId, oValue))) {
            return false;
        }
        java.lang.String oValue2 = that.email;
        if (!(Intrinsics.areEqual(this.email, oValue2))) {
            return false;
        }
        oValue2 = that.phone;
        if (!(Intrinsics.areEqual(this.phone, oValue2))) {
            return false;
        }
        SellerType oValue3 = that.sellerType;
        if (this.sellerType != oValue3) {
            return false;
        }
        java.util.Set oValue4 = that.rights;
        if (!(Intrinsics.areEqual(this.rights, oValue4))) {
            return false;
        }
        boolean oValue5 = that.isActive;
        if (this.isActive != oValue5) {
            return false;
        }
        Instant oValue6 = that.createdAt;
        if (!(Intrinsics.areEqual(this.createdAt, oValue6))) {
            return false;
        }
        oValue6 = that.updatedAt;
        if (!(Intrinsics.areEqual(this.updatedAt, oValue6))) {
            return false;
        }
        oValue6 = that.deletedAt;
        if (!(Intrinsics.areEqual(this.deletedAt, oValue6))) {
            return false;
        }
        oValue6 = that.syncedAt;
        if (!(Intrinsics.areEqual(this.syncedAt, oValue6))) {
            return false;
        }
        return true;
    }

    /**
     * Folds fields with multiplier 31 in declaration order. isActive contributes 1 or 0, and
     * email, rights and the timestamps contribute 0 when null. sellerId, phone and sellerType are
     * dereferenced directly, so a null in any of them throws NullPointerException.
     */
    @Override
    public final int hashCode() {
        int result = this.sellerId.hashCode();
        result = ((31 * result + (this.email == null ? 0 : this.email.hashCode())) | 0);
        result = ((31 * result + this.phone.hashCode()) | 0);
        result = (31 * result + this.sellerType.hashCode()) | 0;
        java.util.Set rights = this.rights;
        int rightsHash = rights == null ? 0 : rights.hashCode();
        result = (31 * result + rightsHash) | 0;
        result = (31 * result + (this.isActive ? 1 : 0)) | 0;
        result = (31 * result + (this.createdAt == null ? 0 : this.createdAt.hashCode())) | 0;
        result = (31 * result + (this.updatedAt == null ? 0 : this.updatedAt.hashCode())) | 0;
        result = (31 * result + (this.deletedAt == null ? 0 : this.deletedAt.hashCode())) | 0;
        result = (31 * result + (this.syncedAt == null ? 0 : this.syncedAt.hashCode())) | 0;
        return result;
    }

    @Override
    public final java.lang.String toString() {
        return "Seller(sellerId=" + this.sellerId + ", email=" + this.email + ", phone=" + this.phone + ", sellerType=" + this.sellerType + ", rights=" + this.rights + ", isActive=" + this.isActive + ", createdAt=" + this.createdAt + ", updatedAt=" + this.updatedAt + ", deletedAt=" + this.deletedAt + ", syncedAt=" + this.syncedAt + ")";
    }
}
