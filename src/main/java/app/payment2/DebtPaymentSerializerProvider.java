/*
 * Returns the single shared DebtPaymentSerializer; Payment.Companion is of this type.
 */
package app.payment2;

import kotlinx.serialization.KSerializer;

public final class DebtPaymentSerializerProvider {
    public final KSerializer serializer() {
        return DebtPaymentSerializer.INSTANCE;
    }
}
