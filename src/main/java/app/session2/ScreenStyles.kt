/*
 * Builds composable lambda instances once, when the object first initializes. Each instance takes
 * a fixed key, false, and a body from ComposeLambdaSwitch or v0_2.u.
 */
package app.session2

import androidx.compose.material3.v0_2
import app.compose.lambdas.ComposeLambdaSwitch
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Shared composable lambda instances used as content slots.
 */
object ScreenStyles {

    val dialogContent: ComposableLambda = composableLambdaInstance(-1730198537, false, ComposeLambdaSwitch.dialogBody)

    val sheetContent: ComposableLambda = composableLambdaInstance(-802120461, false, v0_2.u)

    init {
        composableLambdaInstance(-1785582623, false, ComposeLambdaSwitch.extraBody)
    }
}
