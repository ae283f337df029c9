/*
 * Returns the shared ExpenseSerializer instance, reached through Expense.Companion.
 */
package expense.model;

import kotlinx.serialization.KSerializer;

public final class SerializerAccessor {
    public final KSerializer serializer() {
        return ExpenseSerializer.INSTANCE;
    }
}
