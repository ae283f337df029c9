/*
 * Serializable record of one seller's market data: seller type, a set of rights, market name,
 * currency code, two phone strings, two integer ids and an active flag. Instances come from
 * MarketInformationSerializer, which decodes elements in any order, builds a presence bit mask and
 * hands it to the constructor, which rejects any record missing an element. Companion exposes that
 * serializer, and $childSerializers supplies the enum serializers that both encoding and decoding
 * reuse.
 */
package seller.model;


import java.util.Set;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;



import app.permissions.Permission;
import app.sellers.update.SellerType;

@Serializable
public final class MarketInformation {
    public static final MarketInformationCompanion Companion;
    /**
     * Indexed by element position; only slots 0 (seller type) and 1 (rights) are filled, and the
     * other seven use built-in primitive serializers chosen in MarketInformationSerializer.
     */
    public static final KSerializer[] $childSerializers;
    public final SellerType sellerType;
    public final Set rights;
    public final String marketName;
    public final String currencyCode;
    public final String phone;
    public final int id;
    public final int marketId;
    public final boolean isActive;
    public final String marketOwnerPhone;

    static {
        Companion = new MarketInformationCompanion();
        // Rights are decoded into a LinkedHashSet of Permission constants, so iteration keeps the
        // input order.
        $childSerializers = new KSerializer[]{kotlinx.serialization.internal.EnumsKt.createSimpleEnumSerializer("com.dalsadex.domain.sellers.model.SellerType", SellerType.values()), new kotlinx.serialization.internal.LinkedHashSetSerializer(kotlinx.serialization.internal.EnumsKt.createSimpleEnumSerializer("com.dalsadex.presentation.sellers.form.model.SalesmanRight", Permission.values())), null, null, null, null, null, null, null};
    }

    /**
     * seen is a bit mask of decoded elements, with bit i set for element i. Example: a record
     * without rights arrives with seen 0x1FD; 0x1FD & 0x1FF is not 511, so the missing-field
     * exception is raised.
     */
    public MarketInformation(int seen, SellerType sellerType, Set rights, String marketName, String currencyCode, String phone, int id, int marketId, boolean isActive, String marketOwnerPhone) {
        // all nine elements are required
        if (511 != (seen & 0x1ff)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 511, MarketInformationSerializer.descriptor);
            throw null;
        }
        this.sellerType = sellerType;
        this.rights = rights;
        this.marketName = marketName;
        this.currencyCode = currencyCode;
        this.phone = phone;
        this.id = id;
        this.marketId = marketId;
        this.isActive = isActive;
        this.marketOwnerPhone = marketOwnerPhone;
    }

    @Override
    public boolean equals(Object object) {
        // Compares all nine fields in declaration order and returns false at the first mismatch;
        // areEqual treats two null rights sets as equal.
        if(this == object) {
            return true;
        }
        if(!(object instanceof MarketInformation)) {
            return false;
        }
        if(this.sellerType != ((MarketInformation)object).sellerType) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.rights, ((MarketInformation)object).rights)) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.marketName, ((MarketInformation)object).marketName)) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.currencyCode, ((MarketInformation)object).currencyCode)) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.phone, ((MarketInformation)object).phone)) {
            return false;
        }
        if(this.id != ((MarketInformation)object).id) {
            return false;
        }
        if(this.marketId != ((MarketInformation)object).marketId) {
            return false;
        }
        if(this.isActive != ((MarketInformation)object).isActive) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.marketOwnerPhone, ((MarketInformation)object).marketOwnerPhone) ? true : false;
    }

    @Override
    public int hashCode() {
        // Only rights is guarded against null here; the other reference fields are dereferenced
        // directly, and isActive counts as 1 or 0.
        int hash = this.sellerType.hashCode() * 0x1F;
        hash = (hash + (this.rights == null ? 0 : this.rights.hashCode())) * 0x1F;
        hash = (this.marketName.hashCode() + hash) * 0x1F;
        hash = (this.currencyCode.hashCode() + hash) * 0x1F;
        hash = (this.phone.hashCode() + hash) * 0x1F;
        hash = (Integer.hashCode(this.id) + hash) * 0x1F;
        hash = (Integer.hashCode(this.marketId) + hash) * 0x1F;
        hash = (hash + (this.isActive ? 1 : 0)) * 0x1F;
        return this.marketOwnerPhone.hashCode() + hash;
    }

    @Override
    public String toString() {
        return new StringBuilder("MarketInformation(sellerType=").append(this.sellerType).append(", rights=").append(this.rights).append(", marketName=").append(this.marketName).append(", currencyCode=").append(this.currencyCode).append(", phone=").append(this.phone).append(", id=").append(this.id).append(", marketId=").append(this.marketId).append(", isActive=").append(this.isActive).append(", marketOwnerPhone=").append(this.marketOwnerPhone).append(")").toString();
    }
}
