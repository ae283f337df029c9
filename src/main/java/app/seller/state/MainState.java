/*
 * Immutable snapshot of the main screen. It holds nullable Boolean flags for sign-in and
 * app-open-ad display, an isActive flag, and two optional phone strings. copy builds a new
 * snapshot in which each set mask bit keeps the old field. equals, hashCode and toString cover all
 * five fields.
 */
package app.seller.state;

import kotlin.jvm.internal.Intrinsics;

public final class MainState {
    /**
     * A nullable Boolean, so it holds true, false or null. equals tells null apart from false.
     */
    public final Boolean isUserSignedIn;
 
    public final Boolean shouldShowAppOpenAd;
 
    public final boolean isActive;
 
    public final String marketOwnerPhone;
 
    public final String userPhoneNumber;
 
    public MainState(
            final Boolean isUserSignedIn,
            final Boolean shouldShowAppOpenAd,
            final boolean isActive,
            final String marketOwnerPhone,
            final String userPhoneNumber
    ) {
       
        // No parameter is null-checked. Both Boolean flags and both phone strings accept null.
        this.isUserSignedIn = isUserSignedIn;
        this.shouldShowAppOpenAd = shouldShowAppOpenAd;
        this.isActive = isActive;
        this.marketOwnerPhone = marketOwnerPhone;
        this.userPhoneNumber = userPhoneNumber;
    }

    // Each set bit of mask keeps the matching value of state instead of the given one.
    public static MainState copy(
            MainState state,
            Boolean isUserSignedIn,
            Boolean shouldShowAppOpenAd,
            boolean isActive,
            String marketOwnerPhone,
            String userPhoneNumber,
            int mask
    ) {
        // Bits 1, 2, 4, 8 and 0x10 map to the five fields in parameter order. For example, mask
        // 0x1E keeps everything but isUserSignedIn, so copy(s, true, null, false, null, null,
        // 0x1E) changes only the sign-in flag. With mask 0 every field comes from the arguments
        // and state is never read.
        Boolean newIsUserSignedIn = (mask & 1) != 0 ? state.isUserSignedIn : isUserSignedIn;
        Boolean newShouldShowAppOpenAd = (mask & 2) != 0 ? state.shouldShowAppOpenAd : shouldShowAppOpenAd;
        boolean newIsActive = (mask & 4) != 0 ? state.isActive : isActive;
        String newMarketOwnerPhone = (mask & 8) != 0 ? state.marketOwnerPhone : marketOwnerPhone;
        String newUserPhoneNumber = (mask & 0x10) != 0 ? state.userPhoneNumber : userPhoneNumber;
        return new MainState(newIsUserSignedIn, newShouldShowAppOpenAd, newIsActive, newMarketOwnerPhone,
                newUserPhoneNumber);
    }
 

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MainState)) {
            return false;
        }
        MainState mainState = (MainState) other;
        // Intrinsics.areEqual treats two nulls as equal, so null matches null but not false.
        if (!Intrinsics.areEqual(this.isUserSignedIn, mainState.isUserSignedIn)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shouldShowAppOpenAd, mainState.shouldShowAppOpenAd)) {
            return false;
        }
        if (this.isActive != mainState.isActive) {
            return false;
        }
        if (!Intrinsics.areEqual(this.marketOwnerPhone, mainState.marketOwnerPhone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userPhoneNumber, mainState.userPhoneNumber)) {
            return false;
        }
        return true;
    }
    @Override
    public final int hashCode() {
        // Gives 31^4·h0 + 31^3·h1 + 31^2·h2 + 31·h3 + h4, where each null field counts as 0 and
        // isActive counts as 1 or 0. For example, with only isActive true and every other field
        // null, the steps give 0, 0, 31, 961, and then 961 + 0 = 961.
        Boolean isUserSignedIn = this.isUserSignedIn;

        int result = 0;

        int userSignedInHash = isUserSignedIn == null
                ? 0
                : isUserSignedIn.hashCode();

        result = 31 * (result + userSignedInHash);

        Boolean shouldShowAppOpenAd = this.shouldShowAppOpenAd;

        int showAdHash = shouldShowAppOpenAd == null
                ? 0
                : shouldShowAppOpenAd.hashCode();

        result = 31 * (result + showAdHash);

        int activeHash = isActive ? 1 : 0;

        result = 31 * (result + activeHash);

        String marketOwnerPhone = this.marketOwnerPhone;

        int marketPhoneHash = marketOwnerPhone == null
                ? 0
                : marketOwnerPhone.hashCode();

        result = 31 * (result + marketPhoneHash);

        String userPhoneNumber = this.userPhoneNumber;

        int userPhoneHash = userPhoneNumber == null
                ? 0
                : userPhoneNumber.hashCode();

        // The last field is added without the 31 multiplier.
        result = result + userPhoneHash;

        return result;
    }
    @Override
    public final String toString() {
        // For example, MainState(isUserSignedIn=null, shouldShowAppOpenAd=false, isActive=true,
        // marketOwnerPhone=null, userPhoneNumber=null); StringBuilder prints null fields as null.
        StringBuilder sb = new StringBuilder();

        sb.append("MainState(isUserSignedIn=")
                .append(this.isUserSignedIn);
        sb.append(", shouldShowAppOpenAd=")
                .append(this.shouldShowAppOpenAd);
        sb.append(", isActive=")
                .append(this.isActive);

        sb.append(", marketOwnerPhone=")
                .append(this.marketOwnerPhone);

        sb.append(", userPhoneNumber=");

        return sb.append(this.userPhoneNumber).append(")").toString();
    }
 
}
