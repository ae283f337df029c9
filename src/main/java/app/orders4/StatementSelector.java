package app.orders4;

import defaults.DefaultStatements;
import statements.DefaultStatement;

/**
 * Holds one caller statement plus shared defaults. variant only changes which fallback field the
 * select methods return.
 */
public final class StatementSelector {
    public final int variant;
    public final d6.b_2 primaryStatement;
    public final d6.b_2 statement;
    public final d6.b_2 firstFallback;
    public final d6.b_2 secondFallback;
    public final d6.b_2 thirdFallback;
    public final d6.b_2 fourthFallback;

    public StatementSelector(d6.b_2 statement, int value) {
        DefaultStatement primary = DefaultStatements.primary;
        DefaultStatement fallback = DefaultStatements.fallback;
        this.variant = value;
        // Both branches assign the same values, so the fields never depend on variant.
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

    public final d6.b_2 selectPrimary() {
        switch (variant) {
            // variant 0 returns thirdFallback, and every other value returns fourthFallback.
            // selectSecondary returns the opposite pair.
            case 0: return thirdFallback;
            default: return fourthFallback;
        }
    }

    public final d6.b_2 selectSecondary() {
        switch (variant) {
            case 0: return fourthFallback;
            default: return thirdFallback;
        }
    }

    public final d6.b_2 selectFallback() {
        return secondFallback;
    }
}
