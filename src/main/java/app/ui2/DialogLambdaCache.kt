/*
 * Keeps two composable lambda instances over ComposableBodies.dialogFirstBody and
 * dialogSecondBody, built once on first access and shared by all callers.
 */
package app.ui2

import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui3.ComposableBodies

object DialogLambdaCache {
    val firstLambda = composableLambdaInstance(2141721127, false, ComposableBodies.dialogFirstBody)
    val secondLambda = composableLambdaInstance(-1093159773, false, ComposableBodies.dialogSecondBody)
}
