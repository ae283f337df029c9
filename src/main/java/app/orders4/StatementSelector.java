/*
 * Bundles SQLDelight column adapters: a caller-supplied statement adapter, the default id adapter,
 * and the default timestamp adapter in four fallback slots. variant decides which slot
 * selectPrimary and selectSecondary return.
 */
package app.orders4;

import app.adapters.DefaultAdapters;
import app.columns.ValueAdapter;

public final class StatementSelector {
    /**
     * With 0, selectPrimary returns thirdFallback and selectSecondary returns fourthFallback; any
     * other value swaps them.
     */
    public final int variant;
    public final app.cash.sqldelight.ColumnAdapter primaryStatement;
    public final app.cash.sqldelight.ColumnAdapter statement;
    public final app.cash.sqldelight.ColumnAdapter firstFallback;
    public final app.cash.sqldelight.ColumnAdapter secondFallback;
    public final app.cash.sqldelight.ColumnAdapter thirdFallback;
    public final app.cash.sqldelight.ColumnAdapter fourthFallback;

    public StatementSelector(app.cash.sqldelight.ColumnAdapter statement, int value) {
        ValueAdapter primary = DefaultAdapters.idAdapter;
        ValueAdapter fallback = DefaultAdapters.timestampAdapter;
        this.variant = value;
        if (value != 1) {
            this.primaryStatement = primary;
            this.statement = statement;
            this.firstFallback = fallback;
            this.secondFallback = fallback;
            this.thirdFallback = fallback;
            this.fourthFallback = fallback;
        } else {
            this.primaryStatement = primary;
            this.statement = statement;
            this.firstFallback = fallback;
            this.secondFallback = fallback;
            this.thirdFallback = fallback;
            this.fourthFallback = fallback;
        }
    }

    /**
     * All four fallback slots hold the same timestamp adapter. So this method returns that adapter
     * in every variant, and so do selectSecondary and selectFallback.
     */
    public final app.cash.sqldelight.ColumnAdapter selectPrimary() {
        switch (variant) {
            case 0: return thirdFallback;
            default: return fourthFallback;
        }
    }

    public final app.cash.sqldelight.ColumnAdapter selectSecondary() {
        switch (variant) {
            case 0: return fourthFallback;
            default: return thirdFallback;
        }
    }

    public final app.cash.sqldelight.ColumnAdapter selectFallback() {
        return secondFallback;
    }
}
