/*
 * Two kinds of value: a currency amount or a percentage.
 */
package app.payment;

public enum ValueType {
    CURRENCY,
    PERCENT,
}
