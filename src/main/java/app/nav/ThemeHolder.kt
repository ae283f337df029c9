package app.nav

import androidx.compose.material3.v0_2
import app.compose.lambdas.ComposeLambdaSwitch
import kotlin.jvm.internal.i_2

object ThemeHolder {
    /**
     * Built once, on first access to ThemeHolder, then shared by every caller.
     */
    val theme = i_2.m(v0_2.v, false, 910857822)

    init {
        // Created eagerly; the result is not kept.
        i_2.m(ComposeLambdaSwitch.ComposableH, false, 2121813435)
    }
}
