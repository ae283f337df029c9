/*
 * Shared Currency constants, built through the null-checking two-argument constructor.
 */
package app.currency2;

public abstract class CurrencyDefaults {
    public static final Currency USD = new Currency("USD", "$");
    public static final Currency EMPTY = new Currency("", "");
}
