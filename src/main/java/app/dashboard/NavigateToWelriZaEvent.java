/*
 * Value object carrying a product UUID that must be non-null at construction; its equality, hash
 * code and text form all come from that single id.
 */
package app.dashboard;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateToWelriZaEvent implements ScreenEvent {
    public final UUID productId;

    public NavigateToWelriZaEvent(UUID uuid) {
        Intrinsics.checkNotNullParameter(uuid, "productId");
        this.productId = uuid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {

            return true;
        }

        if (!(obj instanceof NavigateToWelriZaEvent)) {
            return false;
        }
        return Intrinsics.areEqual(this.productId, ((NavigateToWelriZaEvent) obj).productId);
    }

    public int hashCode() {
        return this.productId.hashCode();
    }

    public String toString() {
        // The text uses the label NavigateToWelriZaScreen rather than the class name, for example
        // NavigateToWelriZaScreen(productId=<uuid>).
        return new StringBuilder("NavigateToWelriZaScreen(productId=").append(this.productId).append(")").toString();
    }
}
