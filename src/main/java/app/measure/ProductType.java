/*
 * Lists the two product kinds a form can take.
 */
package app.measure;

public enum ProductType {
    PIECE,
    IN_PACKS;

}
