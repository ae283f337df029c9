/*
 * Holds a country record of code, phone code, emoji and a two-language CountryName as an immutable
 * value with field-wise equality, hashing and toString. It is built by CountySerializer, which
 * passes a bitmask of the elements it read. The constructor requires all four bits before
 * assigning any field.
 */
package app.countries;

import kotlinx.serialization.Serializable;

import kotlin.jvm.internal.Intrinsics;


@Serializable
public final class County {
    public static final CountyCompanion Companion = new CountyCompanion();
    public final String code;
    public final String emoji;
    public final CountryName name;
    public final String phoneCode;

    /**
     * Bits 1, 2, 4 and 8 mark code, phoneCode, emoji and name; e.g. input lacking emoji gives seen
     * = 11, and 11 & 15 != 15 throws.
     */
    public County(int seen, String code, String phoneCode, String emoji, CountryName name) {
        // All four fields are required.
        if (15 != (seen & 15)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 15, CountySerializer.descriptor);
            throw null;
        }
        this.code = code;
        this.phoneCode = phoneCode;
        this.emoji = emoji;
        this.name = name;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof County)) {
            return false;
        }
        County county = (County) other;
        if (!Intrinsics.areEqual(this.code, county.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phoneCode, county.phoneCode)) {
            return false;
        }
        // name is compared with CountryName.equals, so two records match only when both language
        // strings also match.
        if (Intrinsics.areEqual(this.emoji, county.emoji)) {
            return Intrinsics.areEqual(this.name, county.name);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds code, phoneCode, emoji and name in that order, multiplying the running total by 31
        // before each addition.
        return this.name.hashCode() + (this.emoji.hashCode() + (this.phoneCode.hashCode() + this.code.hashCode() * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("County(code=");
        sb.append(this.code);
        sb.append(", phoneCode=");
        sb.append(this.phoneCode);
        sb.append(", emoji=");
        sb.append(this.emoji);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(")");
        return sb.toString();
    }
}
