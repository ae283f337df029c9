/*
 * Declares a Result variant that carries no fields or methods.
 */
package app.upload;

public final class PlainResult implements Result {
}
