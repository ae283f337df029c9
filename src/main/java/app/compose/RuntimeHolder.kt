package app.compose

import kotlin.jvm.internal.i_2
import lambdas.ComposeLambda
import singletons.LambdaBodies

abstract class RuntimeHolder {
    companion object {
        @JvmField
        val runtime: ComposeLambda =
            i_2.m(LambdaBodies.contentBlock, false, 1591123803)
    }
}
