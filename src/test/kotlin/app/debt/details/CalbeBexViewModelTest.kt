/*
 * Drives CalbeBexViewModel, taken from the global Koin context for one customer, through its
 * events and checks both its state and the database. debtOf100 inserts the customer through the
 * SQL driver and records a debt of 100 through ProductApiRepository.syncProduct. It then waits
 * until the view model shows that debt. Tests send events and wait on the state flow with waitFor.
 * Where a change only shows after a reload, they call loadDebt, sleep briefly and read the state
 * again. The After step closes the driver and stops Koin.
 */
package app.debt.details

import app.cash.sqldelight.db.SqlDriver
import app.database.migration.QueryDatabase
import app.payment2.DebtPayment
import app.payment2.Payment
import app.payment2.PaymentType
import com.dalsadex.android.StartApp
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import orders.suspend.ProductApiRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner

/** One customer's debt as the started app's Koin gives its view model, over the app's database. */
@RunWith(RobolectricTestRunner::class)
class CalbeBexViewModelTest {
    private val koin = GlobalContext.get()
    private val driver: SqlDriver = koin.get<QueryDatabase>()
    private val created = Instant.parse("2024-03-01T10:00:00Z")
    private val ann = UUID.randomUUID()

    @After
    fun stop() {
        driver.close()
        stopKoin()
    }

    /**
     * remindDate is stored as its ISO string, or as NULL when absent. The view model gets ann as
     * its parameter and is returned only once its total debt reads 100.
     */
    private fun debtOf100(remindDate: Instant? = null): CalbeBexViewModel {
        driver.execute(null, "INSERT INTO customerEntity (customer_id, name, debt, personal_discount, phones, remind_date) VALUES (?, 'Ann', 0, 0, '+371 1', ?)", 2) {
            bindString(0, ann.toString())
            bindString(1, remindDate?.toString())
        }
        runBlocking {
            // getOrThrow makes a failed save fail the test at once rather than later inside
            // waitFor.
            koin.get<ProductApiRepository>().syncProduct(
                Payment(UUID.randomUUID(), 100.0, null, ann, null, PaymentType.DEBT, false, null, created, created, null, null)).getOrThrow()
        }
        val viewModel = koin.get<CalbeBexViewModel> { parametersOf(ann) }
        waitFor(viewModel) { it.debtDetails.totalDebt == 100.0 }
        return viewModel
    }

    /** The debt converted to dollars at 2, then a repayment of [amount] in the shop's currency at [rate] confirmed. */
    private fun repayInTheShopsCurrencyOfADebtConvertedAt2(viewModel: CalbeBexViewModel, amount: String, rate: String) {
        // Converting the debt of 100 at a rate of 2 leaves 50 owed, the figure the later checks
        // count from.
        viewModel.onEvent(OnRateValueChanged("2"))
        viewModel.onEvent(CalbeBexAction.confirmRate)
        // Waits for the conversion to take effect before the repayment is entered.
        waitFor(viewModel) { it.debtDetails.isUsdConversionTriggered }
        viewModel.onEvent(OnAmountChanged(amount))
        viewModel.onEvent(OnCloseDebtRateChanged(rate))
        viewModel.onEvent(OnCloseDebtConfirmed(emptyList<Any>()))
    }

    /**
     * Waits through StartApp.waitUntil with a limit of 20_000 until the condition holds for the
     * current state. It then returns a fresh read of the state, which may have moved on since the
     * condition was met.
     */
    private fun waitFor(viewModel: CalbeBexViewModel, condition: (DebtDetailsState) -> Boolean): DebtDetailsState {
        StartApp.waitUntil(20_000, stepMs = 0) { condition(viewModel.stateFlow.value) }
        return viewModel.stateFlow.value
    }

    @Test
    fun aReminderWhoseTimeHasPassedIsDroppedAsTheDebtLoads() {
        // The reminder is set to the debt's creation instant, which has already passed.
        val viewModel = debtOf100(remindDate = created)
        val state = waitFor(viewModel) { it.debtDetails.remindDate == null }
        assertNull(state.debtDetails.remindDate)
        // The stored customer's reminder is cleared too, not only the state's.
        assertNull(runBlocking { koin.get<api.ItemRepository>().findByUuid(ann).getOrThrow() }!!.remindDate)
    }

    @Test
    fun anEmptyAmountIsAnErrorAndNothingIsRepaid() {
        val viewModel = debtOf100()
        // refresh opens the close-debt dialog (as the last test checks), which is then confirmed
        // with no amount entered.
        viewModel.onEvent(CalbeBexAction.refresh)
        viewModel.onEvent(OnCloseDebtConfirmed(emptyList<Any>()))
        val state = waitFor(viewModel) { it.amountError != null }
        assertNotNull(state.amountError)
        // The debt reloaded from the database is still the whole amount.
        viewModel.loadDebt()
        // The sleep gives loadDebt time to finish before waitFor reads the state; its condition is
        // always true.
        Thread.sleep(200)
        assertEquals(100.0, waitFor(viewModel) { true }.debtDetails.totalDebt, 1e-9)
    }

    @Test
    fun aRateOfZeroIsRefusedInTheConversionAndInARepaymentOfADebtInDollars() {
        val viewModel = debtOf100()
        // A rate of 0 is refused at once, so the error is checked without waiting.
        viewModel.onEvent(OnRateValueChanged("0"))
        viewModel.onEvent(CalbeBexAction.confirmRate)
        assertNotNull(viewModel.stateFlow.value.rateError)
        // No rate is stored on the customer.
        assertNull(runBlocking { koin.get<api.ItemRepository>().findByUuid(ann).getOrThrow() }!!.rate)

        // A repayment in the shop's currency at a rate of 0 repays nothing.
        repayInTheShopsCurrencyOfADebtConvertedAt2(viewModel, "40", "0")
        // The repayment's rate is refused, and the reload below confirms that nothing was repaid.
        assertNotNull(viewModel.stateFlow.value.closeDebtRateError)
        viewModel.loadDebt()
        Thread.sleep(200)
        assertEquals(0.0, waitFor(viewModel) { true }.debtDetails.paidOut, 1e-9)
    }

    @Test
    fun aRepaymentAtARateOpenedAndConfirmedUnchangedKeepsWhatItRepaid() {
        val viewModel = debtOf100()
        // 30 in the shop's currency at 11 repays 30 / 11 of the 50 dollars owed (the row shows 2.7272...).
        repayInTheShopsCurrencyOfADebtConvertedAt2(viewModel, "30", "11")
        val repaid = waitFor(viewModel) { it.debtDetails.paidOut > 0.0 }
        // payments is a flow whose first emission is cast to a list of DebtPayment, and exactly
        // one of them must be a repayment.
        val repayment = runBlocking { (repaid.debtDetails.payments.first() as List<*>).map { it as DebtPayment } }
            .single { it.type == PaymentType.REPAYMENT }
        // The tapped repayment's dialog, confirmed as it opens, stores the repayment as it was.
        viewModel.onEvent(OnRepaymentClicked(repayment))
        viewModel.onEvent(CalbeBexAction.remove)
        // Waits for the dialog to close, so the confirm has been handled before the reload.
        waitFor(viewModel) { !it.showRepaymentDialog }
        viewModel.loadDebt()
        Thread.sleep(200)
        val state = waitFor(viewModel) { true }
        // 30 / 11 ≈ 2.7273 is repaid and 50 − 2.7273 ≈ 47.2727 is still owed, so the unchanged
        // confirm neither dropped the repayment nor doubled it.
        assertEquals(30.0 / 11, state.debtDetails.paidOut, 1e-9)
        assertEquals(50.0 - 30.0 / 11, state.debtDetails.totalDebt, 1e-9)
    }

    @Test
    fun aRepaymentTheDatabaseRefusesKeepsTheDialogOpenWithItsAmount() {
        val viewModel = debtOf100()
        // From here on, a trigger aborts every insert into paymentEntity, so the repayment save
        // fails.
        driver.execute(null, "CREATE TRIGGER refuse_payments BEFORE INSERT ON paymentEntity BEGIN SELECT RAISE(ABORT, 'refused'); END", 0)
        viewModel.onEvent(CalbeBexAction.refresh)
        viewModel.onEvent(OnAmountChanged("40"))
        viewModel.onEvent(OnCloseDebtConfirmed(emptyList<Any>()))
        // No state change marks the failure, so the test sleeps a second before reading the state.
        Thread.sleep(1000)
        val state = waitFor(viewModel) { true }
        assertTrue(state.showCloseDebtDialog)
        // The typed amount is kept exactly as it was entered.
        assertEquals("40", state.amount)
        assertEquals(0.0, state.debtDetails.paidOut, 1e-9)
    }

    @Test
    fun aTappedRepaymentsAmountIsNotLeftInTheCloseDebtDialog() {
        val viewModel = debtOf100()
        viewModel.onEvent(CalbeBexAction.refresh)
        viewModel.onEvent(OnAmountChanged("30"))
        viewModel.onEvent(OnCloseDebtConfirmed(emptyList<Any>()))
        val repaid = waitFor(viewModel) { it.debtDetails.paidOut > 0.0 }
        val repayment = runBlocking { (repaid.debtDetails.payments.first() as List<*>).map { it as DebtPayment } }
            .single { it.type == PaymentType.REPAYMENT }
        // The tapped repayment's dialog, closed unchanged, then the close-debt dialog, which shares its amount field.
        viewModel.onEvent(OnRepaymentClicked(repayment))
        // dismiss closes the tapped repayment's dialog without changing anything.
        viewModel.onEvent(CalbeBexAction.dismiss)
        viewModel.onEvent(CalbeBexAction.refresh)
        assertTrue(viewModel.stateFlow.value.showCloseDebtDialog)
        // The amount field that both dialogs share is empty, rather than holding the tapped
        // repayment's 30.
        assertEquals("", viewModel.stateFlow.value.amount)
    }
}
