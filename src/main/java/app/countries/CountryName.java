/*
 * Holds a country name in two languages, en and ru, as an immutable value with field-wise
 * equality, hashing and a readable toString. Instances come from CountryNameSerializer, which
 * passes a bitmask of the elements it actually read. The constructor rejects the object unless
 * both bits are set.
 */
package app.countries;

import kotlinx.serialization.Serializable;

import kotlin.jvm.internal.Intrinsics;


@Serializable
public final class CountryName {
    public static final CountryNameCompanion Companion = new CountryNameCompanion();
    public final String en;
    public final String ru;

    /**
     * Bit 1 marks en and bit 2 marks ru; e.g. input with only en gives seen = 1, and 1 & 3 = 1 is
     * not 3, so the missing-field exception is thrown.
     */
    public CountryName(int seen, String en, String ru) {
        // Both fields are required.
        if (3 != (seen & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 3, CountryNameSerializer.descriptor);
            throw null;
        }
        this.en = en;
        this.ru = ru;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CountryName)) {
            return false;
        }
        CountryName countryName = (CountryName) other;
        if (!Intrinsics.areEqual(this.en, countryName.en)) {
            return false;
        }
        return Intrinsics.areEqual(this.ru, countryName.ru);
    }

    @Override
    public final int hashCode() {
        return this.ru.hashCode() + (this.en.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CountryName(en=");
        sb.append(this.en);
        sb.append(", ru=");
        return sb.append(this.ru).append(")").toString();
    }
}
