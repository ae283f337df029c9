/*
 * Immutable seller account row: an id, optional email, required phone, seller type, an optional
 * set of rights, an active flag and four timestamps. The constructor rejects a null seller_id,
 * phone, seller_type, created_at or updated_at. equals, hashCode and toString cover all ten fields
 * in declaration order.
 */
package app.orders4;

import java.util.Set;
import java.util.UUID;
import app.sellers.update.SellerType;
import kotlinx.datetime.Instant;

public final class SellerEntity {
    public final UUID seller_id;
    public final String email;
    public final String phone;
    public final SellerType seller_type;
    /**
     * Raw Set, possibly null. Equality and hashing use the set's contents, so two sellers whose
     * rights hold the same elements are equal whatever the iteration order. Changing the set after
     * the entity is used as a map key or set member leaves it filed under a stale hash.
     */
    public final Set rights;
    public final boolean is_active;
    public final Instant created_at;
    public final Instant updated_at;
    public final Instant deleted_at;
    public final Instant synced_at;

    public SellerEntity(UUID seller_id, String email, String phone, SellerType seller_type, Set rights, boolean is_active, Instant created_at, Instant updated_at, Instant deleted_at, Instant synced_at) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(seller_id, "seller_id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(phone, "phone");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(seller_type, "seller_type");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(created_at, "created_at");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(updated_at, "updated_at");
        this.seller_id = seller_id;
        this.email = email;
        this.phone = phone;
        this.seller_type = seller_type;
        this.rights = rights;
        this.is_active = is_active;
        this.created_at = created_at;
        this.updated_at = updated_at;
        this.deleted_at = deleted_at;
        this.synced_at = synced_at;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SellerEntity)) {
            return false;
        }
        SellerEntity sellerEntity = (SellerEntity) obj;
        // seller_type is compared by ==, and all other references go through areEqual, which
        // counts two nulls as equal.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.seller_id, sellerEntity.seller_id) && kotlin.jvm.internal.Intrinsics.areEqual(this.email, sellerEntity.email) && kotlin.jvm.internal.Intrinsics.areEqual(this.phone, sellerEntity.phone) && this.seller_type == sellerEntity.seller_type && kotlin.jvm.internal.Intrinsics.areEqual(this.rights, sellerEntity.rights) && this.is_active == sellerEntity.is_active && kotlin.jvm.internal.Intrinsics.areEqual(this.created_at, sellerEntity.created_at) && kotlin.jvm.internal.Intrinsics.areEqual(this.updated_at, sellerEntity.updated_at) && kotlin.jvm.internal.Intrinsics.areEqual(this.deleted_at, sellerEntity.deleted_at) && kotlin.jvm.internal.Intrinsics.areEqual(this.synced_at, sellerEntity.synced_at);
    }

    @Override
    public final int hashCode() {
        int hash = this.seller_id.hashCode() * 31;
        String email = this.email;
        hash = (hash + (email == null ? 0 : email.hashCode())) * 31;
        // Folds phone and then seller_type in one step. Expanded, it is ((hash + phone) * 31 +
        // seller_type) * 31, the same pattern as the other fields, with no guard because the
        // constructor required both.
        hash = (this.seller_type.hashCode() + (hash + this.phone.hashCode()) * 31) * 31;
        Set rights = this.rights;
        hash = (hash + (rights == null ? 0 : rights.hashCode())) * 31;
        // true adds 1 and false adds 0. Four more multiplies by 31 follow, so an active and an
        // inactive seller that are otherwise equal differ in hash by 31^4 = 923521.
        hash = (hash + (this.is_active ? 1 : 0)) * 31;
        hash = (this.created_at.hashCode() + hash) * 31;
        hash = (this.updated_at.hashCode() + hash) * 31;
        Instant deletedAt = this.deleted_at;
        hash = (hash + (deletedAt == null ? 0 : deletedAt.hashCode())) * 31;
        Instant syncedAt = this.synced_at;
        return hash + (syncedAt != null ? syncedAt.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "SellerEntity(seller_id=" + this.seller_id + ", email=" + this.email + ", phone=" + this.phone + ", seller_type=" + this.seller_type + ", rights=" + this.rights + ", is_active=" + this.is_active + ", created_at=" + this.created_at + ", updated_at=" + this.updated_at + ", deleted_at=" + this.deleted_at + ", synced_at=" + this.synced_at + ")";
    }
}
