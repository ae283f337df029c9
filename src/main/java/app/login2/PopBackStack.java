/*
 * Value object holding an optional customer UUID; unlike the form events it implements no
 * interface. Equality compares only the id, with null matching null, and a null id hashes to 0.
 */
package app.login2;

import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;


public final class PopBackStack {
    @Nullable
    public final UUID customerId;

    public PopBackStack(@Nullable UUID customerId) {
        this.customerId = customerId;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if(this != object) {
            if(!(object instanceof PopBackStack)) {
                return false;
            }
            return Intrinsics.areEqual(this.customerId, ((PopBackStack)object).customerId) ? true : false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.customerId == null ? 0 : this.customerId.hashCode();
    }

    @NotNull
    @Override
    public String toString() {
        // A null id prints as PopBackStack(customerId=null), since StringBuilder.append writes
        // null as that text.
        return new StringBuilder("PopBackStack(customerId=").append(this.customerId).append(")").toString();
    }
}
