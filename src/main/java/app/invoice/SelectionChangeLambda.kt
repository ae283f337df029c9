/*
 * Handles a requested selection change: both ends are mapped unless relativeToOriginal is set,
 * then the range is checked against the current selection and the text bounds. The result is true
 * only when a new value was sent to state.r.
 */
package app.invoice

import app.invoice.g2_2
import app.invoice.r0_2
import kotlin.jvm.internal.Lambda
import app.util.je_2

// Applies a new selection range if it changed and fits inside the text; otherwise resets the handle state.
class SelectionChangeLambda(
    val state: g2_2,
    val manager: f1.w_2,
    val offsetMapping: c3.p_2,
    val value: c3.d0_2,
    val enabled: Boolean
) : Lambda<Boolean>(3), Function3<Int, Int, Boolean, Boolean> {
    override fun invoke(start: Int, end: Int, relativeToOriginal: Boolean): Boolean {
        var selectionStart = start
        var selectionEnd = end
        // Ends that are not relative to the original text go through offsetMapping.m before any
        // comparison.
        if (!relativeToOriginal) {
            selectionStart = offsetMapping.m(selectionStart)
        }
        if (!relativeToOriginal) {
            selectionEnd = offsetMapping.m(selectionEnd)
        }
        var handled = false
        if (enabled) {
            val selection = value.b
            // The current start sits in the upper 32 bits of the packed selection. When both ends
            // equal the current ones, nothing is touched and false is returned.
            if (selectionStart != (selection shr 32).toInt() || selectionEnd != w2.b0_2.c(selection)) {
                // Ordering the ends lets a reversed range such as (5, 2) pass the bounds test as 2
                // >= 0 and 5 <= length.
                val low = if (selectionStart > selectionEnd) selectionEnd else selectionStart
                val none = r0_2.None
                if (low >= 0) {
                    val high = if (selectionStart < selectionEnd) selectionEnd else selectionStart
                    val text = value.a
                    if (high <= text.length) {
                        // Only a mapped, non-collapsed range calls manager.h(). Every other
                        // accepted range clears d.k and sets None.
                        if (!relativeToOriginal && selectionStart != selectionEnd) {
                            manager.h()
                        } else {
                            manager.d?.k = false
                            manager.m(none)
                        }
                        state.r.invoke(c3.d0_2(text, je_2.y(selectionStart, selectionEnd), null))
                        handled = true
                        return handled
                    }
                }
                // A range outside 0..length resets the handle state and returns false.
                manager.d?.k = false
                manager.m(none)
            }
        }
        return handled
    }
}
