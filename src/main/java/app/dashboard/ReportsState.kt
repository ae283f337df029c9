/*
 * Holds the full immutable state of the reports dashboard: report data, loading flags, access
 * rights, customer search fields, display toggles and a separate time period for each report.
 * Callers change it through copy, as the customer search updater does, so any field not named
 * keeps its current value.
 */
package app.dashboard

import app.currency2.Currency
import app.currency2.CurrencyDefaults
import app.period2.TimePeriodState
import customerreport.CustomerReport
import customers.Customer
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.ImmutableList
import reportmodel.ProductsReport
import reportmodel.ProfitsAndLossesReport
import reportmodel.SalesReport
import reportmodel.SalesReportPDF

/**
 * The canSee flags are nullable and start as null while isRightsLoading is true, so null is
 * distinct from a loaded true or false. customersTips holds the search matches, and
 * showCustomersTips decides whether they are shown.
 */
data class ReportsState(
    val salesReport: SalesReport,
    val salesReportPDF: SalesReportPDF,
    val isSalesReportLoading: Boolean,
    val productsReport: ProductsReport,
    val customerReport: CustomerReport,
    val profitsAndLossesReport: ProfitsAndLossesReport,
    val isRightsLoading: Boolean,
    val canSeeReports: Boolean?,
    val canSeeSalesReport: Boolean?,
    val canSeeProductsReport: Boolean?,
    val canSeeCustomersReport: Boolean?,
    val canSeeProfitAndLossReport: Boolean?,
    val barcodesEnabled: Boolean,
    val customerSearchQuery: String,
    val showCustomerSearchTextField: Boolean,
    val selectedCustomer: Customer?,
    val showCustomersTips: Boolean,
    val customersTips: ImmutableList<Customer>,
    val currency: Currency,
    val customers: ImmutableList<Customer>,
    val hideOutOfStockProducts: Boolean,
    val showDebts: Boolean,
    val showDiscounts: Boolean,
    val salesPeriodState: TimePeriodState,
    val productsPeriodState: TimePeriodState,
    val ordersPeriodState: TimePeriodState,
    val profitsAndLoosesPeriodState: TimePeriodState
) {
    /**
     * Builds the starting state before anything loads. Every report is zeroed with empty lists,
     * both loading flags are true, all rights are null, no customer is selected and the search
     * field is closed. Hiding out-of-stock products, debts and discounts are on, and each of the
     * four periods gets its own TimePeriodState().
     */
    constructor() : this(
        salesReport = SalesReport(0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, persistentListOf()),
        salesReportPDF = SalesReportPDF(persistentMapOf(), 0.0, 0.0, 0.0, 0.0),
        productsReport = ProductsReport(persistentListOf(), 0.0, 0.0, 0.0, 0.0, 0.0),
        customerReport = CustomerReport(persistentListOf(), 0.0, 0.0),
        profitsAndLossesReport = ProfitsAndLossesReport(
            0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, persistentListOf()
        ),
        isSalesReportLoading = true,
        isRightsLoading = true,
        canSeeReports = null,
        canSeeSalesReport = null,
        canSeeProductsReport = null,
        canSeeCustomersReport = null,
        canSeeProfitAndLossReport = null,
        selectedCustomer = null,
        barcodesEnabled = false,
        showCustomerSearchTextField = false,
        customerSearchQuery = "",
        showCustomersTips = false,
        customersTips = persistentListOf(),
        currency = CurrencyDefaults.EMPTY,
        customers = persistentListOf(),
        hideOutOfStockProducts = true,
        showDebts = true,
        showDiscounts = true,
        salesPeriodState = TimePeriodState(),
        productsPeriodState = TimePeriodState(),
        ordersPeriodState = TimePeriodState(),
        profitsAndLoosesPeriodState = TimePeriodState()
    )
}
