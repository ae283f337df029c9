/*
 * Hands callers the shared CustomerSerializer singleton instead of a new instance.
 */
package customers;

import kotlinx.serialization.KSerializer;

public final class CustomerSerializerCompanion {
    public final KSerializer serializer() {
        return CustomerSerializer.INSTANCE;
    }
}
