/*
 * Stores one call's arguments for SliderLabel and replays them with adjusted flags. Visibility
 * errors are suppressed for the whole file, which covers the call to updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.controls

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.ui9.SliderLabel

// Recomposes SliderLabel with the captured arguments.
private class SliderContent(
    private val scope: RowScope,
    private val text: String,
    private val width: Float,
    private val maxLines: Int,
    private val onClick: () -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {
    /**
     * The incoming flags are ignored. changedFlags gets its lowest bit set and goes through
     * updateChangedFlags, while defaultFlags is passed unchanged.
     */
    override fun invoke(composer: Composer, flags: Int) {
        SliderLabel(
            scope, text, width, maxLines, onClick, composer,
            updateChangedFlags(changedFlags or 1), defaultFlags
        )
    }
}
