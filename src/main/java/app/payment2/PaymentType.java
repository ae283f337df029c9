package app.payment2;

import kotlinx.serialization.Serializable;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import app.util.rb_2;

@Serializable
public enum PaymentType {
    DEBT,
    REPAYMENT;
    public static final PaymentTypeCompanion Companion = new PaymentTypeCompanion();

    /**
     * PUBLICATION lets several threads race to build the serializer; all of them then use the
     * first published value.
     */
    public static final Lazy serializerLazy = rb_2.s(LazyThreadSafetyMode.PUBLICATION, PaymentTypeProvider.INSTANCE);
}
