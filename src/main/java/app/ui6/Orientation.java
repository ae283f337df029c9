/*
 * Two orientation constants, PORTRAIT and LANDSCAPE, with no fields or behaviour.
 */
package app.ui6;

public enum Orientation {
    PORTRAIT,
    LANDSCAPE
}
