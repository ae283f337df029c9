package app.util;

/**
 * Abstract base class with no state and only a public no-argument constructor.
 */
public abstract  class EmptyBase {

    public EmptyBase() {}
}
