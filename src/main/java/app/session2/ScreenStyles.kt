package app.session2

import androidx.compose.material3.v0_2
import app.compose.lambdas.ComposeLambdaSwitch
import kotlin.jvm.internal.i_2

/**
 * Shared composable lambda instances used as content slots.
 */
object ScreenStyles {

    /**
     * The two stored instances are built once, when the object is first used, and shared by every
     * caller.
     */
    val dialogContent: s1.i_2 = i_2.m(ComposeLambdaSwitch.dialogBody, false, -1730198537)

    val sheetContent: s1.i_2 = i_2.m(v0_2.u, false, -802120461)

    init {
        // Only the side effect of this call matters; its result is not kept in any field.
        i_2.m(ComposeLambdaSwitch.extraBody, false, -1785582623)
    }
}
