/*
 * Carries the edited product model text; the view model puts it in the state with mask 261887,
 * which is 262143 minus bit 256, the model bit.
 */
package ui;


import kotlin.jvm.internal.Intrinsics;

public final class OnProductModelChanged implements ProductMovementEvent {
    public final String model;

    public OnProductModelChanged(String model) {
        // Null is rejected here because the state constructor also requires a non-null model.
        Intrinsics.checkNotNullParameter(model, "model");
        this.model = model;
    }

    @Override
    public final boolean equals(Object p) {
        if (this == p) return true;
        if (!(p instanceof OnProductModelChanged)) return false;
        OnProductModelChanged other = (OnProductModelChanged) p;
        if (!Intrinsics.areEqual(this.model, other.model)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.model.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("OnProductModelChanged(model=").append(this.model).append(")").toString();
    }
}
