/*
 * Declares a Result implementation that has no fields or methods of its own.
 */
package app.upload;

public final class EmptyResult implements Result {
}
