/*
 * A shared action with no arguments and no effect when invoked.
 */
package app.ui2

val EmptyUnitAction: () -> Unit = { }
