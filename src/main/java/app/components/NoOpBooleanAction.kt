/*
 * Accepts a Boolean and ignores it; it serves as an empty Boolean callback.
 */
package app.components

object NoOpBooleanAction : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        // Intentionally empty
    }
}
