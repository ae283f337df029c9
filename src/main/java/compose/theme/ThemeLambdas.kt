package compose.theme

import app.compose.lambdas.ComposeLambdaSwitch
import kotlin.jvm.internal.i_2

object ThemeLambdas {
    /**
     * Created once when the object initializes and exposed as a static field.
     */
    @JvmField
    val lambda = i_2.m(ComposeLambdaSwitch.NextButton, false, 38142554)
}
