package app.identity;

import java.util.Map;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

public final class Identity {
    public final String userId;
    public final String deviceId;
    public final Map userProperties;

    public Identity(String userId, String deviceId, Map userProperties) {
        // userProperties must not be null; userId and deviceId may be.
        Intrinsics.checkNotNullParameter(userProperties, "userProperties");
        this.userId = userId;
        this.deviceId = deviceId;
        this.userProperties = userProperties;
    }

    // Bits of i select which arguments fall back to their defaults.
    public Identity(String userId, String deviceId, int i) {
        // Bit 1 nulls userId, bit 2 nulls deviceId, bit 4 uses an empty map for properties. Without bit 4
        // the properties are null and the check above throws. For example, 7 gives the all-default
        // identity.
        this((i & 1) != 0 ? null : userId, (i & 2) != 0 ? null : deviceId, (i & 4) != 0 ? MapsKt.emptyMap() : null);
    }

    /**
     * All three fields take part, and two null ids compare equal.
     */
    public boolean equals(Object other)
    {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Identity)) {
            return false;
        }
        Identity identity = (Identity)other;
        return Intrinsics.areEqual(userId, identity.userId)
                && Intrinsics.areEqual(deviceId, identity.deviceId)
                && Intrinsics.areEqual(userProperties, identity.userProperties);
    }

    public int hashCode() {
        String str = userId;
        // A null string hashes to 0, which keeps this consistent with equals.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = deviceId;
        return userProperties.hashCode() + ((hashCode + (str2 != null ? str2.hashCode() : 0)) * 31);
    }

    public String toString() {
        return new StringBuilder("Identity(userId=").append(userId).append(", deviceId=").append(deviceId).append(", userProperties=").append(userProperties).append(')').toString();
    }

}
