/*
 * Hands out the shared CustomersToUpdateSerializer instance for CustomersToUpdate.
 */
package app.customers.sync;

import kotlinx.serialization.KSerializer;

public final class CustomersToUpdateCompanion {

    public final KSerializer serializer() {
        return CustomersToUpdateSerializer.instance;
    }
}
