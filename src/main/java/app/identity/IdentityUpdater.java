/*
 * Copies an Identity's fields into mutable fields for editing, then submit writes them back to the
 * store as a new Identity.
 */
package app.identity;

import java.util.Map;

public final class IdentityUpdater {
    public final IdentityStore store;
    public String userId;
    public String deviceId;
    public Map userProperties;

    public IdentityUpdater(Identity identity, IdentityStore store) {
        this.store = store;
        this.userId = identity.userId;
        this.deviceId = identity.deviceId;
        this.userProperties = identity.userProperties;
    }

    public final void submit() {
        // Listeners fire only if the built Identity differs from the stored one.
        store.setIdentity(new Identity(userId, deviceId, userProperties));
    }
}
