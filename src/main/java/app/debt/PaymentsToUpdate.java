/*
 * Serializable wrapper for one list of debt payments, encoded and decoded by
 * PaymentsToUpdateSerializer.
 */
package app.debt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;


import app.payment2.DebtPaymentSerializer;

@Serializable
public final class PaymentsToUpdate {
    public static final SerializerAccessor Companion = new SerializerAccessor();
    /**
     * Slot 0 is the list serializer that uses DebtPaymentSerializer for each element. The
     * serializer class reuses this slot for both reading and writing.
     */
    public static final KSerializer[] serializers = {new kotlinx.serialization.internal.ArrayListSerializer(DebtPaymentSerializer.INSTANCE)};
    public final List payments;

    /**
     * Used on decode: i is the mask of elements that were read. If bit 0 is clear (for example i =
     * 0), payments was absent and this constructor throws.
     */
    public PaymentsToUpdate(int i, List list) {
        // a required field is missing
        if (1 != (i & 1)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(i, 1, PaymentsToUpdateSerializer.descriptor);
            throw null;
        }
        this.payments = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentsToUpdate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.payments, ((PaymentsToUpdate) obj).payments)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Returns the list's own hash; payments is dereferenced directly, so it relies on the list
        // being non-null.
        return this.payments.hashCode();
    }

    @Override
    public final String toString() {
        return "PaymentsToUpdate(payments=" + this.payments + ')';
    }

    /**
     * Direct construction rejects a null list with an exception that names payments.
     */
    public PaymentsToUpdate(List list) {
        Intrinsics.checkNotNullParameter(list, "payments");
        this.payments = list;
    }
}
