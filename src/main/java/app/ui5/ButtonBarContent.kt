/*
 * Calls AppUtils2.ActionButton with the captured modifier, index, label and click handler. It
 * passes the stored flags with the lowest bit set through updateChangedFlags, plus changedFlags,
 * and ignores the changed value it receives.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui5

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.util.AppUtils2

class ButtonBarContent(
    private val modifier: Modifier,
    private val index: Int,
    private val label: String,
    private val onClick: () -> Unit,
    private val flags: Int,
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        AppUtils2.ActionButton(
            modifier, index, label, onClick,
            composer,
            updateChangedFlags(flags or 1), changedFlags
        )
    }
}
