package app.ui.content

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.currency2.Currency
import app.currency2.CurrencyDefaults
import app.debt.details.DebtDetailsState
import app.debt3.ActionDispatcher
import app.flow6.formatNumber
import app.theme.Dimens
import app.ui9.AppColors
import app.ui9.StringResources
import app.ui9.formatDateTime
import buttons.PrimaryButton
import buttons.SecondaryButton
import dev.icerock.moko.resources.compose.colorResource
import dev.icerock.moko.resources.compose.stringResource

/**
 * The debt page's balance card (kind 7 of the switch `app/ui/content/ScreenContentLambda`, out): the customer's name and
 * city, the phone, the balance under its label with the progress of what is paid, the paid-out line, the buttons
 * (convert to dollars, close the debt, the reminder), then the payments' title and a divider.
 */
@Composable
fun DebtBalanceCard(
    state: DebtDetailsState,
    onEvent: (Any) -> Unit,
    currency: State<Currency>,
    progress: State<Float>,
) {
    val modifier = Modifier
    // The divider at the end uses the same colour as the card's background.
    val cardColor = AppColors.background
    val rootModifier = modifier.background(colorResource(cardColor)).padding(horizontal = Dimens.medium, vertical = Dimens.large)
    Column(rootModifier) {
        val details = state.debtDetails
        // The name is the name and the city joined by a single space.
        val textColor = AppColors.textColor
        Text(details.name + " " + details.city, color = colorResource(textColor), style = MaterialTheme.typography.titleLarge)
        // An empty phone is treated like none, so no blank line or extra padding is drawn.
        val phone = details.phoneNumber?.takeIf { it.isNotEmpty() }
        if (phone != null) {
            Text(phone, modifier.padding(top = Dimens.extraSmall), colorResource(textColor), style = MaterialTheme.typography.bodyMedium)
        }
        val balance = details.totalDebt
        // The label depends on the sign: a debt above zero, none at zero, an overpayment below.
        val label = if (balance > 0.0) StringResources.financeTotalDebt else if (balance == 0.0) StringResources.financeNoDebts else StringResources.financeOverpayment
        Text(stringResource(label), modifier.padding(top = Dimens.small), colorResource(textColor), style = MaterialTheme.typography.bodyMedium)
        // The amount is shown without its sign, which shows only through the label and the colour.
        val negativeColor = AppColors.negative
        val symbol = currency.value.symbol
        Text(formatNumber(Math.abs(balance), 2) + " " + symbol, color = colorResource(if (balance >= 0.0) textColor else negativeColor),
            style = MaterialTheme.typography.displaySmall)
        val trackColor = Color.White
        // What is paid of the debt; zero counts as non-negative, as for the amount's colour.
        @Suppress("DEPRECATION")
        LinearProgressIndicator(progress.value, modifier.fillMaxWidth().padding(top = Dimens.small).height(3.dp),
            colorResource(if (balance >= 0.0) AppColors.accent else negativeColor), trackColor)
        // The placeholders of financePaidOut take the paid out, the currency, the total due and the currency, in that order.
        Text(stringResource(StringResources.financePaidOut, formatNumber(details.paidOut, 2), symbol, formatNumber(details.totalDueAmount, 2), symbol),
            modifier.padding(top = Dimens.small), colorResource(textColor), style = MaterialTheme.typography.bodyMedium)
        Spacer(modifier.height(Dimens.large))
        val defaultCurrency = CurrencyDefaults.USD
        // The convert button needs three things at once: a shop that counts in another currency, a debt not yet
        // converted and the seller's right to recalculate in dollars. Its text names the dollar's code.
        if (state.currency != defaultCurrency && !details.isUsdConversionTriggered && state.canRecalculateToUSD) {
            val onConvert = remember(onEvent) { ActionDispatcher(onEvent, 9) }
            PrimaryButton(text = stringResource(StringResources.financeConvertTo, defaultCurrency.code), onClick = onConvert)
        }
        // Only a seller with the right to close debts gets the pay button.
        if (state.canCloseDebts) {
            val primaryColor = colorResource(AppColors.primary)
            val onPay = remember(onEvent) { ActionDispatcher(onEvent, 10) }
            SecondaryButton(onPay, modifier.padding(top = Dimens.medium).fillMaxWidth(), ButtonDefaults.outlinedButtonColors(contentColor = primaryColor),
                BorderStroke(1.dp, primaryColor)) { Text(stringResource(StringResources.financeCloseDebt)) }
        }
        // The reminder's button; its content (kind 5 of `h_2`, in no file) is the reminder's date where one is set, else
        // the offer to set one.
        val onRemind = remember(onEvent) { ActionDispatcher(onEvent, 11) }
        Button(onRemind, modifier.fillMaxWidth().padding(top = Dimens.medium), shape = MaterialTheme.shapes.small,
            colors = ButtonDefaults.buttonColors(containerColor = trackColor), contentPadding = PaddingValues(vertical = 10.dp)) {
            val remindDate = details.remindDate
            Text(if (remindDate != null) stringResource(StringResources.financeDebtReminder) + ": " + formatDateTime(remindDate, true)
                else stringResource(StringResources.financeSetReminder), color = colorResource(textColor))
        }
    }
    Text(stringResource(StringResources.financeDebtPayments), modifier.padding(start = Dimens.medium, top = Dimens.medium), colorResource(AppColors.textColor),
        style = MaterialTheme.typography.bodyLarge)
    HorizontalDivider(modifier.padding(vertical = Dimens.medium), color = colorResource(cardColor))
}
