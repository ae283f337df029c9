/*
 * Forwards eleven stored arguments to MarketForm when invoked, so a form setup can be built once
 * and rendered later as a plain composable call.
 */
package app.nav

import androidx.compose.runtime.Composable
import app.currency2.Currency
import app.flow6.InputError
import app.market.MarketForm
import app.onboarding2.MarketType
import app.pager.ViewModel

class TextFieldContent(
    private val enabled: Boolean,
    private val readOnly: Boolean,
    private val label: String,
    private val leadingIcon: InputError,
    private val colors: Currency,
    private val trailingIcon: InputError,
    private val onValueChange: (String) -> Unit,
    private val shape: MarketType,
    private val lines: Int,
    private val state: ViewModel,
    private val onDone: (String) -> Unit
) {
    @Composable
    operator fun invoke() {
        // The arguments are positional, so their order must match MarketForm's parameters;
        // leadingIcon and trailingIcon share a type, so swapping them still compiles.
        MarketForm(
            enabled, readOnly, label, leadingIcon, colors,
            trailingIcon, onValueChange, shape, lines, state, onDone
        )
    }
}
