/*
 * Maps each shared-screen text to an Android string id wrapped as a moko StringResource, so
 * composables resolve it with stringResource in the current locale. The fields hold only ids,
 * never the text itself, and Kotlin builds the object on first access. A field's name need not
 * match its resource key, so check the R.string id before reusing one.
 */
package app.ui9

import com.dalsadex.R
import dev.icerock.moko.resources.StringResource

/** Texts of the shared screens, as moko string resources. */
object AppStrings {
    val cancelOutOfStockFilter = StringResource(R.string.product_cancel_out_of_stock_filter)
    val choosePlan = StringResource(R.string.app_choose_plan)
    val codeDescription = StringResource(R.string.app_code_description)
    val codeTitle = StringResource(R.string.app_code_title)
    val currentPlan = StringResource(R.string.app_current_plan)
    val deleteDialogTitle = StringResource(R.string.app_delete_dialog_title)
    val deleteProductsConfirmation = StringResource(R.string.product_delete_products_confirmation_text)
    val deleteSelected = StringResource(R.string.app_delete_selected)
    /**
     * firstPeriodSuffix points at the per-year text and secondPeriodSuffix below at the per-month
     * text, so the first period is the yearly one.
     */
    val firstPeriodSuffix = StringResource(R.string.subscription_per_year)
    val networkError = StringResource(R.string.check_internet_connection)
    val no = StringResource(R.string.no)
    val noDataDescription = StringResource(R.string.app_no_data_description)
    val noDataTitle = StringResource(R.string.app_no_data_title)
    val noProductsDescription = StringResource(R.string.app_no_products_description)
    val noProductsTitle = StringResource(R.string.products_no_products_created)
    val orderNumber = StringResource(R.string.invoice_order_number_from_date)
    /**
     * planTitle reads the premium subscription text, and toggleLabel and trialBadge below read the
     * pay-annually and seven-days-free texts.
     */
    val planTitle = StringResource(R.string.subscription_premium)
    val productsCount = StringResource(R.string.app_products_count)
    val productsQuantity = StringResource(R.string.app_products_quantity)
    /**
     * productsTotalCost reads the product purchase amount text, not a key of its own.
     */
    val productsTotalCost = StringResource(R.string.product_purchase_amount)
    val productsTotalPrice = StringResource(R.string.app_products_total_price)
    val reportsExpensesTab = StringResource(R.string.reports_expenses)
    val reportsProfitTab = StringResource(R.string.reports_profit)
    val reportsPurchasesTab = StringResource(R.string.app_reports_purchases_tab)
    val reportsSalesTab = StringResource(R.string.reports_sales)
    val resendCode = StringResource(R.string.app_resend_code)
    val resendCodeIn = StringResource(R.string.app_resend_code_in)
    val secondPeriodSuffix = StringResource(R.string.subscription_per_month)
    val sortBy = StringResource(R.string.product_sort)
    val switchPlan = StringResource(R.string.subscription_change_plan)
    val toggleLabel = StringResource(R.string.subscription_pay_annually)
    val totalExpenses = StringResource(R.string.app_total_expenses)
    val trialBadge = StringResource(R.string.subscription_seven_days_free)
    val upgradePlan = StringResource(R.string.subscription_upgrade_plan)
    val yes = StringResource(R.string.yes)
}
