/*
 * A no-argument action whose body is empty, so invoking it has no effect.
 */
package app.ui2

val NoOpUnitAction: () -> Unit = { }
