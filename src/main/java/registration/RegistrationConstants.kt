/*
 * Both i_2.m calls run once, in textual order: stateHolder first, then the init block, when the
 * object is first initialized.
 */
package registration

import kotlin.jvm.internal.i_2
import app.compose.lambdas.ComposeLambdaSwitch

object RegistrationConstants {
    // Cached composable lambda
    val stateHolder = i_2.m(
        ComposeLambdaSwitch.primaryContent,
        false,
        1005650213
    )

    init {
        // Result is not kept
        i_2.m(
            ComposeLambdaSwitch.secondaryContent,
            false,
            -760128959
        )
    }
}
