/*
 * Enumerates the two payment kinds and keeps one lazily built kotlinx serializer for them, reached
 * through the companion.
 */
package app.payment2;

import kotlinx.serialization.Serializable;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

@Serializable
public enum PaymentType {
    DEBT,
    REPAYMENT;
    public static final PaymentTypeCompanion Companion = new PaymentTypeCompanion();

    /**
     * PUBLICATION lets concurrent first readers race to build it, but all of them see the first
     * value stored.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, PaymentTypeProvider.INSTANCE);
}
