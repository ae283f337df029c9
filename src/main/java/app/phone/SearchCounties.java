/*
 * Event carrying a county search string, which may be null. Equality and hashing follow that
 * string, so two events with the same text or both null are equal.
 */
package app.phone;

import kotlin.jvm.internal.Intrinsics;

public final class SearchCounties implements PhoneNumberEvent {

    public final String county;

    public SearchCounties(String s) {
        county = s;
    }

    public final boolean equals(Object obj) {
        if(this != obj)
            if(!(obj instanceof SearchCounties))
                return false;
            else
            if(!Intrinsics.areEqual(county, ((SearchCounties)obj).county))
                return false;
        return true;
    }

    public final int hashCode() {
        // A null county hashes to 0, matching the null-safe equals.
        String s = county;
        int i;
        if(s == null)
            i = 0;
        else
            i = s.hashCode();
        return i;
    }

    public final String toString() {
        return new StringBuilder("SearchCounties(county=").append(county).append(")").toString();
    }
}
