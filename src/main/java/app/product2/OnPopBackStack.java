/*
 * Navigation event carrying an optional product UUID. Equality is null-safe, and a null id hashes
 * to 0.
 */
package app.product2;

import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;

public final class OnPopBackStack implements NavigationEvent {

    public final UUID productId;

    public OnPopBackStack(UUID uuid) {
        productId = uuid;
    }

    public final boolean equals(Object obj) {
        if(this != obj)
            if(!(obj instanceof OnPopBackStack))
                return false;
            else
            if(!Intrinsics.areEqual(productId, ((OnPopBackStack)obj).productId))
                return false;
        return true;
    }

    public final int hashCode() {
        UUID uuid = productId;
        int i;
        if(uuid == null)
            i = 0;
        else
            i = uuid.hashCode();
        return i;
    }

    public final String toString() {
        // The printed label is PopBackStack, without the On prefix of the class name.
        return new StringBuilder("PopBackStack(productId=").append(productId).append(")").toString();
    }
}
