/*
 * Holds the data for updating a seller: its identifier, contact details, seller type, a set of
 * Permission rights and an optional deletion time, with value equality over all six fields. Direct
 * construction rejects a null sellerId, phone or sellerType. UpdateSellerRequestSerializer decodes
 * input through the bitmask constructor, which checks that the five required elements were present
 * and sets deletedAt to null when it is absent. memberSerializers is shared with that serializer,
 * which reads entries 3 and 4 by element index.
 */
package app.sellers.update;

import kotlinx.datetime.Instant;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import app.permissions.Permission;

import java.util.Set;
import java.util.UUID;

@Serializable
public final class UpdateSellerRequest {

    public final UUID sellerId;

    public final String email;

    public final String phone;

    public final SellerType sellerType;

    /**
     * Raw set that holds Permission values when decoded through memberSerializers[4]; it may be
     * null.
     */
    public final Set rights;

    public final Instant deletedAt;

    /**
     * Indexed by serial element position; the null slots are elements whose serializers the
     * serializer picks itself, so these indexes must stay aligned with the descriptor's element
     * order.
     */
    public static final KSerializer[] memberSerializers = {
            null,
            null,
            null,
            kotlinx.serialization.internal.EnumsKt.createSimpleEnumSerializer("com.dalsadex.domain.sellers.model.SellerType", SellerType.values()),
            new kotlinx.serialization.internal.LinkedHashSetSerializer(kotlinx.serialization.internal.EnumsKt.createSimpleEnumSerializer("com.dalsadex.presentation.sellers.form.model.SalesmanRight", Permission.values())),
            null
    };

    public static final UpdateSellerRequestCompanion Companion = new UpdateSellerRequestCompanion();

    /**
     * Only sellerId, phone and sellerType are checked for null here; email, rights and deletedAt
     * may be null.
     */
    public UpdateSellerRequest(UUID sellerId, String email, String phone, SellerType sellerType, Set rights, Instant deletedAt) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sellerId, "sellerId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(phone, "phone");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sellerType, "sellerType");
        this.sellerId = sellerId;
        this.email = email;
        this.phone = phone;
        this.sellerType = sellerType;
        this.rights = rights;
        this.deletedAt = deletedAt;
    }

    /**
     * Called from UpdateSellerRequestSerializer.deserialize, which sets bit n of seenFields when
     * element n was decoded; the null checks of the other constructor are not repeated here.
     */
    public UpdateSellerRequest(int seenFields, UUID sellerId, String email, String phone, SellerType sellerType, Set rights, Instant deletedAt) {
        // bits 0-4 mark the required fields, bit 5 the optional deletedAt
        if (31 != (seenFields & 31)) {
            // Example: input with every element except phone (index 2, bit 4) gives seenFields 59,
            // and 59 & 31 is 27, not 31, so this throws and names the missing element.
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenFields, 31, UpdateSellerRequestSerializer.descriptor);
            throw null;
        }
        this.sellerId = sellerId;
        this.email = email;
        this.phone = phone;
        this.sellerType = sellerType;
        this.rights = rights;
        // A missing deleted_at leaves bit 32 clear, so the field becomes null whatever was passed
        // in, which is the same value that serialize omits.
        if ((seenFields & 32) == 0) {
            this.deletedAt = null;
        } else {
            this.deletedAt = deletedAt;
        }
    }

    public String toString() {
        return "UpdateSellerRequest(sellerId=" + this.sellerId + ", email=" + this.email + ", phone=" + this.phone + ", sellerType=" + this.sellerType + ", rights=" + this.rights + ", deletedAt=" + this.deletedAt + ')';
    }

    /**
     * Folds the fields in declaration order with multiplier 31, and each null field adds 0, so
     * objects that are equal under equals also hash the same.
     */
    public int hashCode() {
        int emailHash = ((this.sellerId.hashCode() * 31) + (this.email == null ? 0 : this.email.hashCode())) * 31;
        int typeHash = (((emailHash + this.phone.hashCode()) * 31) + this.sellerType.hashCode()) * 31;
        Set rights = this.rights;
        int rightsHash = (typeHash + (rights == null ? 0 : rights.hashCode())) * 31;
        Instant deletedAt = this.deletedAt;
        return rightsHash + (deletedAt != null ? deletedAt.hashCode() : 0);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateSellerRequest)) {
            return false;
        }
        UpdateSellerRequest updateSellerRequest = (UpdateSellerRequest) other;
        // sellerType is an enum and is compared by identity; the other fields use null-tolerant
        // equality.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.sellerId, updateSellerRequest.sellerId) || !kotlin.jvm.internal.Intrinsics.areEqual(this.email, updateSellerRequest.email) || !kotlin.jvm.internal.Intrinsics.areEqual(this.phone, updateSellerRequest.phone) || this.sellerType != updateSellerRequest.sellerType || !kotlin.jvm.internal.Intrinsics.areEqual(this.rights, updateSellerRequest.rights) || !kotlin.jvm.internal.Intrinsics.areEqual(this.deletedAt, updateSellerRequest.deletedAt)) {
            return false;
        }
        return true;
    }
}
