/*
 * Holds the data for changing a seller's password, together with the seller's identifier, contact
 * details, type and Permission rights, with value equality over all seven fields. Direct
 * construction rejects a null phone, password, passwordConfirmation or sellerType, but does not
 * check sellerId, email or rights. UpdateSellersPasswordRequestSerializer decodes input through
 * the bitmask constructor, which requires every element to have been seen, and it reads entries 5
 * and 6 of memberSerializers by element index.
 */
package app.sellers.update;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import app.permissions.Permission;

import java.util.Set;
import java.util.UUID;

@Serializable
public final class UpdateSellersPasswordRequest {

    public final UUID sellerId;

    public final String email;

    public final String phone;

    public final String password;

    public final String passwordConfirmation;

    public final SellerType sellerType;

    /**
     * Raw set that holds Permission values when decoded through memberSerializers[6]; it may be
     * null.
     */
    public final Set rights;

    /**
     * Slots follow element indexes 0 to 6; only sellerType and rights keep their serializers here,
     * and the other slots are null.
     */
    public static final KSerializer[] memberSerializers = {
            null,
            null,
            null,
            null,
            null,
            kotlinx.serialization.internal.EnumsKt.createSimpleEnumSerializer("com.dalsadex.domain.sellers.model.SellerType", SellerType.values()),
            new kotlinx.serialization.internal.LinkedHashSetSerializer(kotlinx.serialization.internal.EnumsKt.createSimpleEnumSerializer("com.dalsadex.presentation.sellers.form.model.SalesmanRight", Permission.values()))
    };

    public static final UpdateSellersPasswordRequestCompanion Companion = new UpdateSellersPasswordRequestCompanion();

    public UpdateSellersPasswordRequest(UUID sellerId, String email, String phone, String password, String passwordConfirmation, SellerType sellerType, Set rights) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(phone, "phone");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(password, "password");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(passwordConfirmation, "passwordConfirmation");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sellerType, "sellerType");
        this.sellerId = sellerId;
        this.email = email;
        this.phone = phone;
        this.password = password;
        this.passwordConfirmation = passwordConfirmation;
        this.sellerType = sellerType;
        this.rights = rights;
    }

    /**
     * Called from deserialize with bit n set for each element n that was read; no null checks are
     * done here.
     */
    public UpdateSellersPasswordRequest(int seenFields, UUID sellerId, String email, String phone, String password, String passwordConfirmation, SellerType sellerType, Set rights) {
        // all seven fields are required
        if (127 != (seenFields & 127)) {
            // Example: input without password_confirmation (index 4, bit 16) gives seenFields 111,
            // and 111 & 127 is 111, not 127, so this throws and names the missing element.
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenFields, 127, UpdateSellersPasswordRequestSerializer.descriptor);
            throw null;
        }
        this.sellerId = sellerId;
        this.email = email;
        this.phone = phone;
        this.password = password;
        this.passwordConfirmation = passwordConfirmation;
        this.sellerType = sellerType;
        this.rights = rights;
    }

    public String toString() {
        return "UpdateSellersPasswordRequest(sellerId=" + this.sellerId + ", email=" + this.email + ", phone=" + this.phone + ", password=" + this.password + ", passwordConfirmation=" + this.passwordConfirmation + ", sellerType=" + this.sellerType + ", rights=" + this.rights + ')';
    }

    /**
     * Combines the seven fields in declaration order with multiplier 31, with a null email or
     * rights contributing 0, so the result is consistent with equals.
     */
    public int hashCode() {
        int emailHash = ((this.sellerId.hashCode() * 31) + (this.email == null ? 0 : this.email.hashCode())) * 31;
        int result = ((((((((emailHash + this.phone.hashCode()) * 31) + this.password.hashCode()) * 31) + this.passwordConfirmation.hashCode()) * 31) + this.sellerType.hashCode()) * 31) + (this.rights != null ? this.rights.hashCode() : 0);
        return result;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateSellersPasswordRequest)) {
            return false;
        }
        UpdateSellersPasswordRequest updateSellersPasswordRequest = (UpdateSellersPasswordRequest) other;
        // sellerType is compared by identity as an enum; the other fields use null-tolerant
        // equality, so the password text takes part in equality.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.sellerId, updateSellersPasswordRequest.sellerId) || !kotlin.jvm.internal.Intrinsics.areEqual(this.email, updateSellersPasswordRequest.email) || !kotlin.jvm.internal.Intrinsics.areEqual(this.phone, updateSellersPasswordRequest.phone) || !kotlin.jvm.internal.Intrinsics.areEqual(this.password, updateSellersPasswordRequest.password) || !kotlin.jvm.internal.Intrinsics.areEqual(this.passwordConfirmation, updateSellersPasswordRequest.passwordConfirmation) || this.sellerType != updateSellersPasswordRequest.sellerType || !kotlin.jvm.internal.Intrinsics.areEqual(this.rights, updateSellersPasswordRequest.rights)) {
            return false;
        }
        return true;
    }
}
