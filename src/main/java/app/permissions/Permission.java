/*
 * Lists the permissions a seller can be granted, in blank-line-separated groups covering products,
 * orders, finance, reports and customers. Each constant carries a display label built from a
 * StringResources key and exposed through the descriptor field. Declaration order fixes each
 * constant's ordinal and its position in values(), so inserting a constant mid-list shifts every
 * later ordinal.
 */
package app.permissions;

import app.ui9.StringResources;

import app.flow6.InputError;
import app.flow6.StringRes;

public enum Permission {
    /**
     * Each label is wrapped in its own StringRes instance, created once when the enum class is
     * initialized.
     */
    SEE_ALL_PRODUCTS(new StringRes(StringResources.sellersFormSeeAllProductsLabel)),
    CREATE_NEW_PRODUCTS(new StringRes(StringResources.sellersFormCreateNewProductsLabel)),
    ALLOW_EDIT_PRODUCT(new StringRes(StringResources.sellersFormAllowEditProductLabel)),
    ALLOW_EDIT_AFTER_ONE_DAY(new StringRes(StringResources.sellersFormAllowEditAfterDayProductLabel)),
    ALLOW_DELETE_PRODUCTS(new StringRes(StringResources.sellersFormAllowDeleteProductsLabel)),
    SEE_PURCHASE_PRICE(new StringRes(StringResources.sellersFormSeePurchasePriceLabel)),
    SEE_PRODUCT_MOVEMENTS(new StringRes(StringResources.sellersFormSeeWelriZaLabel)),
    SEE_PRODUCTS_SUMMARY(new StringRes(StringResources.sellersFormSeeProductsSummaryLabel)),
    ALLOW_PRICE_RECALCULATION(new StringRes(StringResources.sellersFormAllowPriceRecalculationLabel)),

    /**
     * Order permissions, kept apart from the product group above.
     */
    SEE_OWN_ORDERS_ONLY(new StringRes(StringResources.sellersFormSeeOwnOrdersOnlyLabel)),
    ALLOW_CREATE_DEBT_ORDERS(new StringRes(StringResources.sellersFormAllowCreateDebtOrdersLabel)),

    /**
     * Finance permissions: debts, USD recalculation and expenses.
     */
    SEE_FINANCE_SECTION(new StringRes(StringResources.sellersFormSeeFinanceSectionLabel)),
    SEE_DEBT_NOTEBOOK(new StringRes(StringResources.sellersFormSeeDebtNotebookLabel)),
    ALLOW_CREATE_DEBTS(new StringRes(StringResources.sellersFormAllowCreateDebtsLabel)),
    ALLOW_CLOSE_DEBTS(new StringRes(StringResources.sellersFormAllowCloseDebtsLabel)),
    ALLOW_RECALCULATION_USD(new StringRes(StringResources.sellersFormAllowRecalculationUsdLabel)),
    SEE_EXPENSES(new StringRes(StringResources.sellersFormSeeExpensesLabel)),
    ALLOW_CREATE_EXPENSES(new StringRes(StringResources.sellersFormAllowCreateExpensesLabel)),
    ALLOW_EDIT_EXPENSES(new StringRes(StringResources.sellersFormAllowEditExpensesLabel)),
    ALLOW_DELETE_EXPENSES(new StringRes(StringResources.sellersFormAllowDeleteExpensesLabel)),

    /**
     * Report permissions, with the import or export permission kept in this group.
     */
    SEE_REPORTS(new StringRes(StringResources.sellersFormSeeReportsLabel)),
    SEE_SALES_REPORT(new StringRes(StringResources.sellersFormSeeSalesReportLabel)),
    SEE_PRODUCTS_REPORT(new StringRes(StringResources.sellersFormSeeProductsReportLabel)),
    SEE_CUSTOMERS_REPORT(new StringRes(StringResources.sellersFormSeeCustomersReportLabel)),
    SEE_PROFIT_LOSS_REPORT(new StringRes(StringResources.sellersFormSeeProfitLossReportLabel)),
    SEE_OWN_SALES_ONLY(new StringRes(StringResources.sellersFormSeeOwnSalesOnlyLabel)),
    ALLOW_IMPORT_OR_EXPORT(new StringRes(StringResources.sellersFormAllowImportOrExportLabel)),

    /**
     * Customer permissions close the list.
     */
    SEE_CUSTOMER_SECTION(new StringRes(StringResources.sellersFormSeeCustomerSectionLabel)),
    ALLOW_EDIT_CUSTOMERS(new StringRes(StringResources.sellersFormAllowEditCustomersLabel)),
    ALLOW_DELETE_CUSTOMERS(new StringRes(StringResources.sellersFormAllowDeleteCustomersLabel)),
    ;

    /**
     * Declared as InputError but assigned a StringRes, so StringRes must be an InputError subtype
     * for this to compile.
     */
    public final InputError descriptor;

    Permission(StringRes descriptor) {
        this.descriptor = descriptor;
    }

}
