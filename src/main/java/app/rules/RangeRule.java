/*
 * Applies one of several range or non-empty checks, chosen by the integer kind, to either a single
 * value or a list. test casts its input to Double, Long or String according to kind and checks a
 * range: doubles within 0 to 1 or at least 0, longs at least 0, strings non-empty. isValid accepts
 * any list with at least one element, whatever the kind. kind is fixed at construction, so an
 * instance always takes the same branch in each method.
 */
package app.rules;

import java.util.List;
import validation.ListValidator;
import validation.ValuePredicate;
import xv.a_2;

/**
 * Checks a single value or a list against the rule selected by {@code kind}.
 */
public final class RangeRule implements ValuePredicate, ListValidator {
    /**
     * Kinds with no case of their own fall to the default branch, which in test expects a Long.
     */
    public final int kind;

    public RangeRule(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object input) {
        // Each case casts input to the type it expects, so a value of another type throws
        // ClassCastException, and a null input throws NullPointerException when unboxed or when
        // length is called.
        switch (this.kind) {
            case 0: {
                double v = ((Double) input).doubleValue();
                // Both ends are inclusive: 0.0 and 1.0 pass, while 1.0001 and -0.5 fail; NaN fails
                // because every comparison with it is false.
                return v >= 0.0d && v <= 1.0d;
            }
            case 1: {
                double v = ((Double) input).doubleValue();
                return v >= 0.0d && v <= 1.0d;
            }
            case 2: {
                double v = ((Double) input).doubleValue();
                return v >= 0.0d && v <= 1.0d;
            }
            case 3: {
                double v = ((Double) input).doubleValue();
                return v >= 0.0d && v <= 1.0d;
            }
            case 4: {
                double v = ((Double) input).doubleValue();
                // There is no upper bound here, so 250.0 passes while -0.1 fails.
                return v >= 0.0d;
            }
            case 5: {
                double v = ((Double) input).doubleValue();
                return v >= 0.0d;
            }
            case 6: {
                return ((Long) input).longValue() >= 0L;
            }
            case 7: {
                return ((Long) input).longValue() >= 0L;
            }
            case 9: {
                long v = ((Long) input).longValue();
                // Reading the companion forces RuleConfig to be initialised
                RuleConfigCompanion companion = RuleConfig.COMPANION;
                return v >= 0L;
            }
            case 11: {
                String s = (String) input;
                RuleConfigCompanion companion = RuleConfig.COMPANION;
                // Any string with at least one character passes, whitespace included.
                return s.length() >= 1;
            }
            case 13: {
                String s = (String) input;
                RuleConfigCompanion companion = RuleConfig.COMPANION;
                return s.length() >= 1;
            }
            case 15: {
                long v = ((Long) input).longValue();
                RuleConfigCompanion companion = RuleConfig.COMPANION;
                return v >= 0L;
            }
            case 18: {
                long v = ((Long) input).longValue();
                RuleConfigCompanion companion = RuleConfig.COMPANION;
                return v >= 0L;
            }
            case 19: {
                double v = ((Double) input).doubleValue();
                RuleConfigCompanion companion = RuleConfig.COMPANION;
                return v >= 0.0d && v <= 1.0d;
            }
            case 24: {
                String s = (String) input;
                RuleConfigCompanion companion = RuleConfig.COMPANION;
                return s.length() >= 1;
            }
            // Reached for kinds such as 8, 10 or 12 that have no case above, so the input must be
            // a Long.
            default: {
                long v = ((Long) input).longValue();
                RuleConfigCompanion companion = RuleConfig.COMPANION;
                return v >= 0L;
            }
        }
    }

    @Override
    public boolean isValid(List list) {
        // Every branch here returns the same size check, so kind changes which branch runs but not
        // the result.
        switch (this.kind) {
            case 16: {
                RuleConfigCompanion companion = RuleConfig.COMPANION;
                a_2.m(list, "it");
                // A one-element list passes and an empty list fails; the elements themselves are
                // not inspected.
                return list.size() >= 1;
            }
            case 20: {
                RuleConfigCompanion companion = RuleConfig.COMPANION;
                a_2.m(list, "it");
                return list.size() >= 1;
            }
            case 21: {
                RuleConfigCompanion companion = RuleConfig.COMPANION;
                a_2.m(list, "it");
                return list.size() >= 1;
            }
            case 22: {
                RuleConfigCompanion companion = RuleConfig.COMPANION;
                a_2.m(list, "it");
                return list.size() >= 1;
            }
            case 25: {
                RuleConfigCompanion companion = RuleConfig.COMPANION;
                a_2.m(list, "it");
                return list.size() >= 1;
            }
            case 26: {
                RuleConfigCompanion companion = RuleConfig.COMPANION;
                a_2.m(list, "it");
                return list.size() >= 1;
            }
            default: {
                RuleConfigCompanion companion = RuleConfig.COMPANION;
                a_2.m(list, "it");
                return list.size() >= 1;
            }
        }
    }
}
