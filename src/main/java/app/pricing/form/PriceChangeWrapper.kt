package app.pricing.form

import app.currency2.Currency
import app.payment.ValueType
import products.form.PriceAction
import app.util.AppUtils2
import app.util.ComposeScreensKt
import input.FieldOptions
import runtime.ComposeContext

class PriceChangeWrapper(
    val onConfirm: Function0<Any?>,
    val text: String,
    val modifier: FieldOptions,
    val onTextChange: Function1<Any?, Any?>,
    val mode: PriceAction,
    val onModeChange: Function1<Any?, Any?>,
    val valueType: ValueType,
    val menuExpanded: Boolean,
    val currency: Currency,
    val onValueTypeChange: Function1<Any?, Any?>,
    val onMenuToggle: Function0<Any?>,
    val onDismiss: Function0<Any?>,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Function2<ComposeContext, Int, Unit> {
    /**
     * The incoming changed value is ignored. changedFlags gets bit 1 forced on before mixing, and
     * defaultFlags is mixed as is, unlike TextFieldContent, which passes defaultFlags unmixed.
     */
    override fun invoke(composer: ComposeContext, changed: Int) {
        ComposeScreensKt.showMarkupDialog(
            onConfirm,
            text,
            modifier,
            onTextChange,
            mode,
            onModeChange,
            valueType,
            menuExpanded,
            currency,
            onValueTypeChange,
            onMenuToggle,
            onDismiss,
            composer,
            AppUtils2.mixBits(changedFlags or 1),
            AppUtils2.mixBits(defaultFlags),
        )
    }
}
