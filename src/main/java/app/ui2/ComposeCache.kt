package app.ui2

import androidx.compose.runtime.internal.ComposableLambda
import content.ScreenContentLambda

/**
 * Both lambdas are built once, on first access; the one in init is created but not stored.
 */
object ComposeCache {
    val contentLambda: ComposableLambda =
        kotlin.jvm.internal.i_2.m(ScreenContentLambda.content, false, 139875384)

    init {
        kotlin.jvm.internal.i_2.m(ScreenContentLambda.placeholder, false, -167029915)
    }
}
