/*
 * Three selection states as plain enum constants with no extra data.
 */
package app.listing;

public enum SelectionState2 {
    SELECTED,
    UNSELECTED,
    NOTHING_SELECTED;

    private SelectionState2() {
    }
}
