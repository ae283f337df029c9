package app.payment2;

import k10.KSerializer;

public final class PaymentTypeCompanion {
    /**
     * The first call builds the serializer; later calls return the same cached one.
     */
    public final KSerializer serializer() {
        return (KSerializer) PaymentType.serializerLazy.getValue();
    }
}
