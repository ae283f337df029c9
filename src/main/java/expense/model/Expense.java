/*
 * Serializable expense record with an id, an optional description, an amount and four optional
 * timestamps. It is built either directly or by ExpenseSerializer through a constructor that takes
 * a bitmask of the fields that were read. Equality and hashing cover all seven fields, so two
 * records with the same id but a different timestamp are unequal.
 */
package expense.model;


import kotlinx.datetime.Instant;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;

@Serializable
public final class Expense {
    public static final SerializerAccessor Companion = new SerializerAccessor();
    public final double amount;
    public final Instant createdAt;
    public final Instant deletedAt;
    public final String description;
    public final UUID expenseId;
    public final Instant syncedAt;
    public final Instant updatedAt;

    /**
     * Bits 0 to 2 of i mark expenseId, description and amount, which must all be present (mask 7);
     * bits 3 to 6 mark the optional timestamps. Example: i = 23 (1+2+4+16) passes the check, keeps
     * updatedAt, and leaves createdAt, deletedAt and syncedAt null.
     */
    public Expense(int i, UUID uuid, String str, double d, Instant timestamp, Instant timestamp2, Instant timestamp3, Instant timestamp4) {
        // a required field is missing
        if (7 != (i & 7)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(i, 7, ExpenseSerializer.descriptor);
            throw null;
        }
        this.expenseId = uuid;
        this.description = str;
        this.amount = d;
        // An unset bit means the timestamp was absent from the input, so the field is null
        // whatever value was passed in.
        if ((i & 8) == 0) {
            this.createdAt = null;
        } else {
            this.createdAt = timestamp;
        }
        if ((i & 16) == 0) {
            this.updatedAt = null;
        } else {
            this.updatedAt = timestamp2;
        }
        if ((i & 32) == 0) {
            this.deletedAt = null;
        } else {
            this.deletedAt = timestamp3;
        }
        if ((i & 64) == 0) {
            this.syncedAt = null;
        } else {
            this.syncedAt = timestamp4;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Expense)) {
            return false;
        }
        Expense expense = (Expense) obj;
        if (!Intrinsics.areEqual(this.expenseId, expense.expenseId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, expense.description)) {
            return false;
        }
        // Double.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0, which
        // agrees with Double.hashCode below.
        if (Double.compare(this.amount, expense.amount) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createdAt, expense.createdAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updatedAt, expense.updatedAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deletedAt, expense.deletedAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.syncedAt, expense.syncedAt)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A multiply-by-31 chain over the fields in the same order as equals; a null description
        // or timestamp adds 0. expenseId is dereferenced directly, which the public constructor's
        // null check supports.
        int hashCode = this.expenseId.hashCode() * 31;
        String str = this.description;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        int hashCode3 = (Double.hashCode(this.amount) + hashCode2) * 31;
        Instant timestamp = this.createdAt;
        int hashCode4 = (hashCode3 + (timestamp == null ? 0 : timestamp.hashCode())) * 31;
        Instant timestamp2 = this.updatedAt;
        int hashCode5 = (hashCode4 + (timestamp2 == null ? 0 : timestamp2.hashCode())) * 31;
        Instant timestamp3 = this.deletedAt;
        int hashCode6 = (hashCode5 + (timestamp3 == null ? 0 : timestamp3.hashCode())) * 31;
        Instant timestamp4 = this.syncedAt;
        return hashCode6 + (timestamp4 != null ? timestamp4.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Expense(expenseId=" + this.expenseId + ", description=" + this.description + ", amount=" + this.amount + ", createdAt=" + this.createdAt + ", updatedAt=" + this.updatedAt + ", deletedAt=" + this.deletedAt + ", syncedAt=" + this.syncedAt + ')';
    }

    /**
     * Only expenseId is null-checked; the description and all four timestamps may be null, as they
     * can be on the serializer path.
     */
    public Expense(UUID uuid, String str, double d, Instant timestamp, Instant timestamp2, Instant timestamp3, Instant timestamp4) {
        Intrinsics.checkNotNullParameter(uuid, "expenseId");
        this.expenseId = uuid;
        this.description = str;
        this.amount = d;
        this.createdAt = timestamp;
        this.updatedAt = timestamp2;
        this.deletedAt = timestamp3;
        this.syncedAt = timestamp4;
    }
}
