/*
 * Suspends while passing the target index straight to the controller's d.
 */
package androidx.compose.foundation.lazy.layout

internal suspend fun m0(scrollController: j0_2, targetIndex: Int) {
    scrollController.d(targetIndex)
}
