/*
 * Enumerates the export choices: five single data kinds plus ALL.
 */
package app.dataexport;

public enum ExportType {
    PRODUCTS, CUSTOMERS, ORDERS, DEBTS, EXPENSES, ALL
}
