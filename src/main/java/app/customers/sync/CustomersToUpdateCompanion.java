package app.customers.sync;

import k10.KSerializer;

/**
 * Returns the single shared CustomersToUpdateSerializer instance.
 */
public final class CustomersToUpdateCompanion {

    public final KSerializer serializer() {
        return CustomersToUpdateSerializer.instance;
    }
}
