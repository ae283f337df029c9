/*
 * Pairs a long array with a boolean sign flag and supplies equals, hashCode and toString for the
 * pair.
 */
package unsigned;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class SignedULongArray {

    /**
     * Holds the caller's array itself, so later writes to that array change this object's hash and
     * string.
     */
    public final long[] storage;

    public final boolean sign;

    public SignedULongArray(long[] storage, boolean sign) {
        this.storage = storage;
        this.sign = sign;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SignedULongArray)) {
            return false;
        }
        SignedULongArray signedULongArray = (SignedULongArray) other;
        if (!Intrinsics.areEqual(this.storage, signedULongArray.storage)) {
            return false;
        }
        return this.sign == signedULongArray.sign;
    }

    @Override
    public final int hashCode() {
        // The array's content hash is multiplied by 31 and the sign adds 1 when true; an empty
        // array hashes to 1, so an empty storage with sign true gives 31 + 1 = 32.
        int hashCode = Arrays.hashCode(this.storage) * 31;
        boolean sign = this.sign;
        int signHash = sign ? 1 : 0;
        if (signHash != 0) {
            signHash = 1;
        }
        return hashCode + signHash;
    }

    @Override
    public final String toString() {
        // For storage {1, 2} and sign true this yields
        // SignedULongArray(unsignedValue=ULongArray(storage=[1, 2]), sign=true).
        return new StringBuilder("SignedULongArray(unsignedValue=")
                .append((Object) ("ULongArray(storage=" + Arrays.toString(this.storage) + ")")).append(", sign=")
                .append(this.sign).append(')').toString();
    }
}
