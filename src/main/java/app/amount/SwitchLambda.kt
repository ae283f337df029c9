/*
 * Stores every argument for EditItemDialog and calls it when invoked as a (Composer, Int)
 * composable lambda, passing its own two stored flag words.
 */
package app.amount

import androidx.compose.runtime.Composer
import app.flow6.InputError
import app.util.AppUtils2
import app.util.EditItemDialog
import kotlin.jvm.internal.Lambda

class SwitchLambda(
    val checked: Boolean,
    val title: String,
    val titleStyle: InputError,
    val onCheckedChange: Function1<Boolean, Unit>,
    val subtitle: String,
    val subtitleStyle: InputError,
    val enabled: Boolean,
    val indicator: Function1<String, Unit>,
    val leadingContent: () -> Unit,
    val content: () -> Unit,
    val trailingIndicator: () -> Unit,
    val changedFlags: Int,
    val changedFlags2: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    /**
     * The incoming changed value is unused. Only changedFlags has its lowest bit forced on before
     * AppUtils2.mixBits, while changedFlags2 is mixed as given. The two results fill the last two
     * parameters in that order.
     */
    override fun invoke(composer: Composer, changed: Int) {
        EditItemDialog(
            checked,
            title,
            titleStyle,
            onCheckedChange,
            subtitle,
            subtitleStyle,
            enabled,
            indicator,
            leadingContent,
            content,
            trailingIndicator,
            composer,
            AppUtils2.mixBits(changedFlags or 1),
            AppUtils2.mixBits(changedFlags2),
        )
    }
}
