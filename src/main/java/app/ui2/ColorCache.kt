package app.ui2

import androidx.compose.runtime.internal.ComposableLambda

/**
 * The lambda is built once, when ColorCache is first accessed.
 */
object ColorCache {
    val colorLambda: ComposableLambda =
        kotlin.jvm.internal.i_2.m(androidx.compose.material3.v0_2.z, false, 1051575701)
}
