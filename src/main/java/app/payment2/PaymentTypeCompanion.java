/*
 * Hands out PaymentType's serializer, creating it on the first call.
 */
package app.payment2;

import kotlinx.serialization.KSerializer;

public final class PaymentTypeCompanion {
    public final KSerializer serializer() {
        return (KSerializer) PaymentType.serializerLazy.getValue();
    }
}
