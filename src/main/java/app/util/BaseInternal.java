/*
 * Abstract base with no members, used only as a type.
 */
package app.util;

public abstract class BaseInternal {}
