/*
 * Immutable snapshot of the phone-number field: an optional default county code, whether the
 * country list is shown, and the list of countries. Updates build a new instance through
 * copy$default instead of mutating, which lets PhoneNumberTextFieldViewModel swap whole states
 * with compareAndSet.
 */
package app.phone;

import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.PersistentList;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneNumberTextFieldState {

    public final String defaultCountyCode;
    public final boolean showCountryList;
    public final ImmutableList countries;

    /**
     * countries must be non-null; the county code may be null.
     */
    public PhoneNumberTextFieldState(String s, boolean flag, ImmutableList detailgroup) {
        Intrinsics.checkNotNullParameter(detailgroup, "countries");
        defaultCountyCode = s;
        showCountryList = flag;
        countries = detailgroup;
    }

    /**
     * Each set bit in i discards the matching argument and keeps the current value: 1 keeps
     * defaultCountyCode, 2 keeps showCountryList and 4 keeps countries. For example,
     * toggleCountryList passes 5 (1 | 4), so only the flag changes.
     */
    public static PhoneNumberTextFieldState copy$default(PhoneNumberTextFieldState phonenumbertextfieldstate, String s, boolean flag, PersistentList detailgroupimpl, int i) {
        ImmutableList detailgroup = detailgroupimpl;
        if((i & 1) != 0)
            s = phonenumbertextfieldstate.defaultCountyCode;
        if((i & 2) != 0)
            flag = phonenumbertextfieldstate.showCountryList;
        if((i & 4) != 0)
            detailgroup = phonenumbertextfieldstate.countries;
        // Checked again because a caller can pass null for countries without setting bit 4.
        Intrinsics.checkNotNullParameter(detailgroup, "countries");
        return new PhoneNumberTextFieldState(s, flag, detailgroup);
    }

    public final boolean equals(Object obj) {
        if(this != obj)
            if(!(obj instanceof PhoneNumberTextFieldState))
                return false;
            else
            if(!Intrinsics.areEqual(defaultCountyCode, ((PhoneNumberTextFieldState)obj).defaultCountyCode))
                return false;
            else
            if(showCountryList != ((PhoneNumberTextFieldState)obj).showCountryList)
                return false;
            else
            if(!Intrinsics.areEqual(countries, ((PhoneNumberTextFieldState)obj).countries))
                return false;
        return true;
    }

    public final int hashCode() {
        String s = defaultCountyCode;
        int i;
        if(s == null)
            i = 0;
        else
            i = s.hashCode();
        // A null code adds 0 and a true flag adds 1; e.g. a null code with the list shown gives 31
        // + countries.hashCode().
        return (i * 31 + (showCountryList ? 1 : 0)) * 31 + countries.hashCode();
    }

    public final String toString() {
        return "PhoneNumberTextFieldState(defaultCountyCode=" + defaultCountyCode + ", showCountryList=" + showCountryList + ", countries=" + countries + ")";
    }
}
