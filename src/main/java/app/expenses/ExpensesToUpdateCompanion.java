/*
 * Returns the single ExpensesToUpdateSerializer instance through ExpensesToUpdate.Companion.
 */
package app.expenses;

import kotlinx.serialization.KSerializer;

public final class ExpensesToUpdateCompanion {
    public KSerializer serializer() {
        return ExpensesToUpdateSerializer.INSTANCE;
    }
}
