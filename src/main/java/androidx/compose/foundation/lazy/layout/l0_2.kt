/*
 * Suspends while handing the distance straight to the controller's b.
 */
package androidx.compose.foundation.lazy.layout

internal suspend fun l0_2(controller: j0_2, distance: Float) {
	controller.b(distance)
}
