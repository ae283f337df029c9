package currency

import app.currency2.Currency
import app.currency2.CurrencyDefaults

/** The currencies the app counts in: [base] is the dollar, into which a customer's debts are recalculated at a rate. */
object Currencies {
    val base: Currency = CurrencyDefaults.USD
}
