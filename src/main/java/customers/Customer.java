/*
 * Immutable customer record holding an id, name, optional city and note, two double amounts, a
 * phone list, an optional rate and five optional timestamps. equals and hashCode compare all
 * thirteen fields, and displayName builds a short label from the name, the city and the first
 * phone. Code builds instances through the public constructor. CustomerSerializer decodes input
 * into the flag-mask constructor, which rejects input that lacks a required field and sets each
 * absent optional timestamp to null.
 */
package customers;


import kotlinx.datetime.Instant;



import java.util.List;
import java.util.UUID;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.ArrayListSerializer;

import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class Customer {

    public static final CustomerSerializerCompanion Companion = new CustomerSerializerCompanion();
    public final UUID customerId;
    public final String name;
    public final String city;
    public final double debt;
    public final double personalDiscount;
    public final String note;
    public final List phones;
    public final Instant remindDate;
    public final Double rate;
    public final Instant createdAt;
    public final Instant updatedAt;
    public final Instant deletedAt;
    public final Instant syncedAt;
    /**
     * Per-element serializers indexed like the thirteen serial elements. Only index 6 is set: the
     * string-list serializer for phones. CustomerSerializer reads that slot in childSerializers,
     * deserialize and serialize, so it must stay at index 6.
     */
    public static final KSerializer[] SERIALIZERS = new KSerializer[]{null, null, null, null, null, null, new ArrayListSerializer(StringSerializer.INSTANCE), null, null, null, null, null, null};

    public final UUID getCustomerId() {
        return this.customerId;
    }

    /**
     * Joins the parts with single spaces and skips any part that is absent. For example, name
     * "Ana", a null city and phones ["555"] give "Ana 555".
     */
    public final String displayName() {
        StringBuilder builder = new StringBuilder();
        builder.append(this.name);
        String str = this.city;
        if (str != null) {
            builder.append(" " + str);
        }
        // firstOrNull returns null for an empty list, so a customer with no phones gets no
        // trailing phone part.
        String str2 = (String) kotlin.collections.CollectionsKt.firstOrNull(this.phones);
        if (str2 != null) {
            builder.append(" " + str2);
        }
        String sb = builder.toString();
        Intrinsics.checkNotNullExpressionValue(sb, "toString(...)");
        return sb;
    }

    public final String getName() {
        return this.name;
    }

    public final String getNote() {
        return this.note;
    }

    public final double getPersonalDiscount() {
        return this.personalDiscount;
    }

    /**
     * Value equality over all thirteen fields. The doubles go through Double.compare, so NaN
     * equals NaN and 0.0 differs from -0.0, which matches Double.hashCode.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Customer)) {
            return false;
        }
        Customer other = (Customer) o;
        if (!Intrinsics.areEqual(this.customerId, other.customerId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.city, other.city)) {
            return false;
        }
        if (Double.compare(this.debt, other.debt) != 0) {
            return false;
        }
        if (Double.compare(this.personalDiscount, other.personalDiscount) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.note, other.note)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phones, other.phones)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.remindDate, other.remindDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rate, other.rate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createdAt, other.createdAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updatedAt, other.updatedAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deletedAt, other.deletedAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.syncedAt, other.syncedAt)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "Customer(customerId=" + this.customerId + ", name=" + this.name + ", city=" + this.city + ", debt=" + this.debt + ", personalDiscount=" + this.personalDiscount + ", note=" + this.note + ", phones=" + this.phones + ", remindDate=" + this.remindDate + ", rate=" + this.rate + ", createdAt=" + this.createdAt + ", updatedAt=" + this.updatedAt + ", deletedAt=" + this.deletedAt + ", syncedAt=" + this.syncedAt + ")";
    }

    @Override
    public final int hashCode() {
        // Folds the same fields in the same order with a factor of 31, counting each null field as
        // 0, so equal customers always hash alike. It reads name, customerId and phones without a
        // null check, which depends on the constructors having filled them.
        int m = (this.name.hashCode() + this.customerId.hashCode() * 31) * 31;
        m = (m + (this.city == null ? 0 : this.city.hashCode())) * 31;
        m = (Double.hashCode(this.debt) + m) * 31;
        m = (Double.hashCode(this.personalDiscount) + m) * 31;
        m = (m + (this.note == null ? 0 : this.note.hashCode())) * 31;
        m = (this.phones.hashCode() + m) * 31;
        m = (m + (this.remindDate == null ? 0 : this.remindDate.hashCode())) * 31;
        m = (m + (this.rate == null ? 0 : this.rate.hashCode())) * 31;
        Instant timestamp = this.createdAt;
        Instant timestamp2 = this.updatedAt;
        Instant timestamp3 = this.deletedAt;
        m = (m + (timestamp == null ? 0 : timestamp.hashCode())) * 31;
        m = (m + (timestamp2 == null ? 0 : timestamp2.hashCode())) * 31;
        m = (m + (timestamp3 == null ? 0 : timestamp3.hashCode())) * 31;
        Instant timestamp4 = this.syncedAt;
        return m + (timestamp4 != null ? timestamp4.hashCode() : 0);
    }

    /**
     * The parameter order differs from the field order: debt, discount and rate come first and id
     * comes after phones, so check each call site when you add or reorder arguments. A null id,
     * name or phones fails the Intrinsics checks before any field is set.
     */
    public Customer(double debt, double discount, Double rate, String name, String city,
                    String note, List phones, UUID id, Instant remind, Instant createdAt,
                    Instant updatedAt, Instant deletedAt, Instant syncedAt) {
        Intrinsics.checkNotNullParameter(id, "customerId");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(phones, "phones");
        this.customerId = id;
        this.name = name;
        this.city = city;
        this.debt = debt;
        this.personalDiscount = discount;
        this.note = note;
        this.phones = phones;
        this.remindDate = remind;
        this.rate = rate;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.deletedAt = deletedAt;
        this.syncedAt = syncedAt;
    }

    // Used by the generated serializer: each bit of seen marks a field read from the input.
    public Customer(int seen, UUID customerId, String name, String city, double debt, double personalDiscount, String note,
                    List phones, Instant remindDate, Double rate, Instant createdAt, Instant updatedAt, Instant deletedAt, Instant syncedAt) {
        // Bit k of seen is set when element k was read. 383 covers bits 0 to 6 and bit 8, which
        // are the eight required elements. Example: if rate is missing, seen & 383 is 127 and the
        // helper throws MissingFieldException. The throw null after the call only marks that the
        // branch never goes on.
        if (383 != (seen & 383)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 383, CustomerSerializer.descriptor);
            throw null;
        }
        this.customerId = customerId;
        this.name = name;
        this.city = city;
        this.debt = debt;
        this.personalDiscount = personalDiscount;
        this.note = note;
        this.phones = phones;
        // Bits 128, 512, 1024, 2048 and 4096 mark the optional elements 7 and 9 to 12. When a bit
        // is clear, the field becomes null, which is its default.
        if ((seen & 128) == 0) {
            this.remindDate = null;
        } else {
            this.remindDate = remindDate;
        }
        this.rate = rate;
        if ((seen & 512) == 0) {
            this.createdAt = null;
        } else {
            this.createdAt = createdAt;
        }
        if ((seen & 1024) == 0) {
            this.updatedAt = null;
        } else {
            this.updatedAt = updatedAt;
        }
        if ((seen & 2048) == 0) {
            this.deletedAt = null;
        } else {
            this.deletedAt = deletedAt;
        }
        if ((seen & 4096) == 0) {
            this.syncedAt = null;
        } else {
            this.syncedAt = syncedAt;
        }
    }
}
