/*
 * Event carrying a county code; two events are equal and hash alike when their codes match.
 */
package app.phone;

import kotlin.jvm.internal.Intrinsics;

public final class OnViewAppeared implements PhoneNumberEvent {

    public final String countyCode;

    public OnViewAppeared(String s) {
        countyCode = s;
    }

    /**
     * The comparison goes through Intrinsics.areEqual, so it is null-safe and two null codes count
     * as equal.
     */
    public final boolean equals(Object obj) {
        if(this != obj)
            if(!(obj instanceof OnViewAppeared))
                return false;
            else
            if(!Intrinsics.areEqual(countyCode, ((OnViewAppeared)obj).countyCode))
                return false;
        return true;
    }

    public final int hashCode() {
        return countyCode.hashCode();
    }

    public final String toString() {
        return new StringBuilder("OnViewAppeared(countyCode=").append(countyCode).append(")").toString();
    }
}
