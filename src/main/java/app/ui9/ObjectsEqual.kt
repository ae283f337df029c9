/*
 * Null-tolerant equality: two nulls are equal, otherwise the receiver's equals decides.
 */
package app.ui9

fun Any?.objectsEqual(other: Any?): Boolean {
    return this == other
}
