/*
 * Captures every argument of FormFields.showProductContent so that call can be replayed as a
 * (Composer, Int) lambda. On invocation it forwards the stored values with the supplied composer,
 * ORs 1 into the first changed word, passes both changed words through updateChangedFlags, and
 * hands defaults over unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer
import app.ui9.FormFields
import kotlin.jvm.internal.Lambda

class OutlinedTextFieldWrapper(
    val label: String,
    val value: String,
    val leadingIcon: Function3<*, *, *, *>,
    val trailingIcon: Function3<*, *, *, *>,
    val placeholder: Function2<*, *, *>,
    val enabled: Boolean,
    val readOnly: Boolean,
    val singleLine: Boolean,
    val onClick: Function0<*>,
    val hint: String,
    val onTrailingClick: Function0<*>,
    val onValueChange: Function1<*, *>,
    val changed: Int,
    val changed1: Int,
    val defaults: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        FormFields.showProductContent(
            label, value, leadingIcon, trailingIcon, placeholder, enabled, readOnly, singleLine,
            onClick, hint, onTrailingClick, onValueChange, p1,
            updateChangedFlags(changed or 1), updateChangedFlags(changed1), defaults,
        )
    }
}
