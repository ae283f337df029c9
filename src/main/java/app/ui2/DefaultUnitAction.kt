/*
 * A shared action that takes no arguments, does nothing, and yields Unit.
 */
package app.ui2

val DefaultUnitAction: () -> Unit = { Unit }
