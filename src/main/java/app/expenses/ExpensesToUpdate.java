/*
 * Serializable wrapper around the list of expenses sent for update, with value equality on that
 * list. One constructor requires a non-null list for direct use. The other takes a presence bit
 * mask and is the one ExpensesToUpdateSerializer calls after decoding.
 */
package app.expenses;

import java.util.List;

import expense.model.ExpenseSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class ExpensesToUpdate {
    public static final ExpensesToUpdateCompanion Companion = new ExpensesToUpdateCompanion();
    /**
     * List serializer over single expenses, shared by reading and writing in
     * ExpensesToUpdateSerializer.
     */
    public static final KSerializer[] serializers = {new kotlinx.serialization.internal.ArrayListSerializer(ExpenseSerializer.INSTANCE)};
    public final List expenses;

    public ExpensesToUpdate(int bitMask, List expenses) {
        // Bit 0 marks that expenses was read. A mask of 0 means the input had no expenses key, and
        // that raises a missing-field error.
        if (1 != (bitMask & 1)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(bitMask, 1, ExpensesToUpdateSerializer.descriptor);
            throw null;
        }
        this.expenses = expenses;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ExpensesToUpdate)) return false;

        ExpensesToUpdate that = (ExpensesToUpdate) o;
        return kotlin.jvm.internal.Intrinsics.areEqual(expenses, that.expenses);
    }

    @Override
    public int hashCode() {
        return expenses.hashCode();
    }

    @Override
    public String toString() {
        return "ExpensesToUpdate(expenses=" + expenses + ")";
    }

    public ExpensesToUpdate(List expenses) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(expenses, "expenses");
        this.expenses = expenses;
    }
}
