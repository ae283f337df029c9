package app.ui.compose2

import app.ui.buttons.ComposableRenderer

object LambdaCache{
    /**
     * Built once, on first access to LambdaCache, then shared by all callers.
     */
    val cachedLambda : s1.i_2 = kotlin.jvm.internal.i_2.m(ComposableRenderer.content, false, 1823977637)
}
