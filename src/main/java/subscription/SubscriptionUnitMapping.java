/*
 * Maps the subscription period units Month and Year to switch case numbers 1 and 2, indexed by
 * enum ordinal; every other unit keeps 0.
 */
package subscription;

import com.qonversion.android.sdk.dto.products.QSubscriptionPeriod;

// Ordinal lookup table for switch statements over QSubscriptionPeriod.Unit.
public abstract class SubscriptionUnitMapping {
    public static final int[] $SwitchMap$com$qonversion$android$sdk$dto$products$QSubscriptionPeriod$Unit;

    static {
        // Sized from the enum the runtime actually loads, so any ordinal it returns is a valid
        // index.
        int[] ordinals = new int[QSubscriptionPeriod.Unit.values().length];
        try {
            // A constant missing from the loaded library raises NoSuchFieldError, which is caught
            // so class setup still finishes with that entry left at 0.
            ordinals[QSubscriptionPeriod.Unit.Month.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[QSubscriptionPeriod.Unit.Year.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$qonversion$android$sdk$dto$products$QSubscriptionPeriod$Unit = ordinals;
    }
}
