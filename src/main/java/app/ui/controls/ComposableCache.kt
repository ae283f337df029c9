/*
 * Keeps one shared ComposableLambda that wraps FieldSlots.leading. It is built on the object's
 * first access and reused by every caller.
 */
package app.ui.controls

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui.slots.FieldSlots

internal object ComposableCache {
    val cachedComposable: ComposableLambda = composableLambdaInstance(-1731641685, false, FieldSlots.leading)
}
