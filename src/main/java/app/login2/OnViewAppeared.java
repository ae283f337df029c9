/*
 * Event with an optional customer name and UUID; both may be null, and equality, hashing and
 * toString all accept null in either field.
 */
package app.login2;

import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OnViewAppeared implements CustomerFormEvent {
    @Nullable
    public final String customerName;

    @Nullable
    public final UUID customerId;

    public OnViewAppeared(@Nullable String customerName, @Nullable UUID customerId) {
        this.customerName = customerName;
        this.customerId = customerId;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        // Intrinsics.areEqual counts two null names, or two null ids, as equal, so two events with
        // both fields null are equal.
        if(this != object) {
            if(!(object instanceof OnViewAppeared)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.customerName, ((OnViewAppeared)object).customerName)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.customerId, ((OnViewAppeared)object).customerId)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Null fields hash as 0, so an event with both fields null hashes to 0; the name's hash is
        // multiplied by 31 before the id's hash is added.
        int v = this.customerName == null ? 0 : this.customerName.hashCode();
        return v * 0x1F + (this.customerId == null ? 0 : this.customerId.hashCode());
    }

    @NotNull
    @Override
    public String toString() {
        return "OnViewAppeared(customerName=" + this.customerName + ", customerId=" + this.customerId + ")";
    }
}
