/*
 * Kinds of stock change a product movement records, serialized by constant name.
 */
package app.enums;

public enum Operation {
    ARRIVAL, EXPENDITURE, EDIT, CANCEL
}
