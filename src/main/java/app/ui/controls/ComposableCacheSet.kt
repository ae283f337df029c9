/*
 * Holds three shared ComposableLambda instances. Each wraps one slot lambda under its own fixed
 * integer key, with the tracked flag false. Kotlin builds all three together on the object's first
 * access.
 */
package app.ui.controls

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui.slots.ButtonSlots
import app.ui.slots.FieldSlots

internal object ComposableCacheSet {
    val firstCachedComposable: ComposableLambda = composableLambdaInstance(-1488605204, false, FieldSlots.trailing)
    val secondCachedComposable: ComposableLambda = composableLambdaInstance(-961211154, false, FieldSlots.placeholder)
    val thirdCachedComposable: ComposableLambda = composableLambdaInstance(1196047859, false, ButtonSlots.confirm)
}
