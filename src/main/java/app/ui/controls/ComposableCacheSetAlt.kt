/*
 * Holds a second set of three shared ComposableLambda instances, for the label, supporting and
 * dismiss slots. They are created once, with the tracked flag false, when the object is first
 * accessed.
 */
package app.ui.controls

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui.slots.ButtonSlots
import app.ui.slots.FieldSlots

internal object ComposableCacheSetAlt {
    val firstAltCachedComposable: ComposableLambda = composableLambdaInstance(1887172213, false, FieldSlots.label)
    val secondAltCachedComposable: ComposableLambda = composableLambdaInstance(479446263, false, FieldSlots.supporting)
    val thirdAltCachedComposable: ComposableLambda = composableLambdaInstance(-630630980, false, ButtonSlots.dismiss)
}
