/*
 * Wraps the list of customers sent for update in a serializable value with list-based equality,
 * hashing and toString. CustomersToUpdateSerializer builds it through the mask constructor and
 * writes its customers field with the list serializer kept in childSerializers.
 */
package app.customers.sync;

import java.util.List;

import customers.CustomerSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;


import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class CustomersToUpdate {

    /**
     * Slot 0 holds the serializer for the customers list; the serializer's childSerializers,
     * deserialize and serialize all read it from here.
     */
    public static final KSerializer[] childSerializers;
    public static final CustomersToUpdateCompanion Companion;
    public final List customers;

    static {
        Companion = new CustomersToUpdateCompanion();
        childSerializers = new KSerializer[]{new kotlinx.serialization.internal.ArrayListSerializer(CustomerSerializer.INSTANCE)};
    }

    // Used by the deserializer; the customers field is required
    public CustomersToUpdate(int i, List list) {
        // Bit 0 of the mask must be set; for example, a mask of 0 means customers was never
        // decoded, so the missing-field exception is thrown and no object is built.
        if (1 != (i & 1)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(i, 1, CustomersToUpdateSerializer.descriptor);
            throw null;
        }
        this.customers = list;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomersToUpdate)) {
            return false;
        }
        return Intrinsics.areEqual(customers, ((CustomersToUpdate) obj).customers);
    }

    public final int hashCode() {
        return customers.hashCode();
    }

    public final String toString() {
        return "CustomersToUpdate(customers=" + customers + ")";
    }

    public CustomersToUpdate(List customers) {
        // A null list throws before the field is set.
        Intrinsics.checkNotNullParameter(customers, "customers");
        this.customers = customers;
    }
}
