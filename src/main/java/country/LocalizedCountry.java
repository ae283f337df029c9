/*
 * An immutable value type for a country: its code, phone code, emoji and name strings. Two
 * instances are equal only when all four strings are equal.
 */
package country;

import kotlin.jvm.internal.Intrinsics;

public final class LocalizedCountry {

    public final String code;
    public final String phoneCode;
    public final String emoji;
    public final String name;

    /**
     * Stores all four strings as given. Unlike the event classes, nothing here checks them for
     * null.
     */
    public LocalizedCountry(String code, String phoneCode, String emoji, String name) {
        this.code = code;
        this.phoneCode = phoneCode;
        this.emoji = emoji;
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LocalizedCountry)) return false;
        LocalizedCountry that = (LocalizedCountry) other;
        return Intrinsics.areEqual(code, that.code)
                && Intrinsics.areEqual(phoneCode, that.phoneCode)
                && Intrinsics.areEqual(emoji, that.emoji)
                && Intrinsics.areEqual(name, that.name);
    }

    @Override
    public int hashCode() {
        // Combines the four fields in declaration order: ((code*31 + phoneCode)*31 + emoji)*31 +
        // name, using each field's hash. Swapping two field values therefore usually changes the
        // result.
        int result = code.hashCode();
        result = 31 * result + phoneCode.hashCode();
        result = 31 * result + emoji.hashCode();
        return 31 * result + name.hashCode();
    }

    @Override
    public String toString() {
        return "LocalizedCountry(code=" + code + ", phoneCode=" + phoneCode
                + ", emoji=" + emoji + ", name=" + name + ")";
    }
}
