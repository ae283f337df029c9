/*
 * Annotation with no members; with the default CLASS retention it is not visible through runtime
 * reflection.
 */
package app.util;

public @interface ProtoMarker {
}
