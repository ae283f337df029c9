/*
 * Immutable serializable category record with a required id and name, an optional parent id and
 * four optional timestamps. Equality, hashing and toString cover all seven fields in declaration
 * order. CategorySerializer builds instances through the bitmask constructor and is reached
 * through Companion.
 */
package categories;

import java.util.UUID;

import kotlinx.datetime.Instant;

import kotlinx.serialization.Serializable;


@Serializable
public final class Category {
    /**
     * Gives access to CategorySerializer.instance through serializer().
     */
    public static final CategoryCompanion Companion;
    public final UUID categoryId;
    public final String name;
    public final UUID parentCategoryId;
    public final Instant createdAt;
    public final Instant updatedAt;
    public final Instant deletedAt;
    public final Instant syncedAt;

    static {
        Companion = new CategoryCompanion();
    }

    /**
     * Compares fields one by one and returns false at the first mismatch; areEqual treats two
     * nulls as equal, so a parent or timestamp that is absent on both sides still matches.
     */
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Category)) {
            return false;
        }
        final Category category = (Category)o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.categoryId, category.categoryId)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, category.name)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.parentCategoryId, category.parentCategoryId)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.createdAt, category.createdAt)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.updatedAt, category.updatedAt)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.deletedAt, category.deletedAt)) {
            return false;
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.syncedAt, category.syncedAt)) {
            return true;
        }
        return false;
    }

    /**
     * Only categoryId and name are checked for null; the parent and all four timestamps may be
     * null.
     */
    public Category(final UUID categoryId, final String name, final UUID parentCategoryId, final Instant createdAt, final Instant updatedAt, final Instant deletedAt, final Instant syncedAt) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        this.categoryId = categoryId;
        this.name = name;
        this.parentCategoryId = parentCategoryId;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.deletedAt = deletedAt;
        this.syncedAt = syncedAt;
    }

    /**
     * Folds fields in declaration order as h*31 + fieldHash, using 0 for a null field, and int
     * overflow wraps. Example: id hash 1, name hash 2 and everything else null gives (31*1 +
     * 2)*31^5 = 33*28629151 = 944761983.
     */
    @Override
    public final int hashCode() {
        final int hashCode = this.categoryId.hashCode();
        final int combineHash = (this.name.hashCode() + hashCode * 31) * 31;
        final UUID parentCategoryId = this.parentCategoryId;
        int hashCode2 = 0;
        int n;
        if (parentCategoryId == null) {
            n = 0;
        }
        else {
            n = parentCategoryId.hashCode();
        }
        final int n2 = (combineHash + n) * 31;
        final Instant createdAt = this.createdAt;
        int hashCode3;
        if (createdAt == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = createdAt.hashCode();
        }
        final Instant updatedAt = this.updatedAt;
        int hashCode4;
        if (updatedAt == null) {
            hashCode4 = 0;
        }
        else {
            hashCode4 = updatedAt.hashCode();
        }
        final Instant deletedAt = this.deletedAt;
        int hashCode5;
        if (deletedAt == null) {
            hashCode5 = 0;
        }
        else {
            hashCode5 = deletedAt.hashCode();
        }
        final Instant syncedAt = this.syncedAt;
        if (syncedAt != null) {
            hashCode2 = syncedAt.hashCode();
        }
        // Trailing null fields still multiply the total by 31 each, so moving a value from one
        // timestamp slot to another changes the hash.
        return ((((n2 + hashCode3) * 31 + hashCode4) * 31 + hashCode5) * 31) + hashCode2;
    }

    @Override
    public final String toString() {
        return "Category(categoryId=" + this.categoryId + ", name=" + this.name + ", parentCategoryId=" + this.parentCategoryId + ", createdAt=" + this.createdAt + ", updatedAt=" + this.updatedAt + ", deletedAt=" + this.deletedAt + ", syncedAt=" + this.syncedAt + ')';
    }

    // Used by the serializer; seen holds one bit per decoded element, optional ones default to null.
    public Category(final int seen, final UUID categoryId, final String name, final UUID parentCategoryId, final Instant createdAt, final Instant updatedAt, final Instant deletedAt, final Instant syncedAt) {
        // Bits 0..2 stand for categoryId, name and parentCategoryId, and all three must have been
        // present in the input. Example: seen = 0b011 fails because parent_category_id was absent,
        // even though a present value may be null.
        if (7 != (seen & 0b111)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen,
                    0b111,
                    CategorySerializer.descriptor);
            // Not reached, because throwMissingFieldException throws; this ends the branch without
            // assigning the final fields.
            throw null;
        }
        this.categoryId = categoryId;
        this.name = name;
        this.parentCategoryId = parentCategoryId;
        // Bits 3..6 mark the optional timestamps, and an unset bit stores null whatever the
        // argument holds. Example: seen = 0b0001111 keeps createdAt and nulls the other three.
        if ((seen & 0b1000) == 0x0) {
            this.createdAt = null;
        }
        else {
            this.createdAt = createdAt;
        }
        if ((seen & 0b10000) == 0x0) {
            this.updatedAt = null;
        }
        else {
            this.updatedAt = updatedAt;
        }
        if ((seen & 0b100000) == 0x0) {
            this.deletedAt = null;
        }
        else {
            this.deletedAt = deletedAt;
        }
        if ((seen & 0b1000000) == 0x0) {
            this.syncedAt = null;
        }
        else {
            this.syncedAt = syncedAt;
        }
    }
}
