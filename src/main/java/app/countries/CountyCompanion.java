/*
 * Returns the shared CountySerializer singleton as the serializer for County.
 */
package app.countries;

import kotlinx.serialization.KSerializer;

public final class CountyCompanion {
    public final KSerializer serializer() {
        return CountySerializer.INSTANCE;
    }
}
