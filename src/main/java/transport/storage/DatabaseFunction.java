/*
 * Untyped one-step function; implementations here cast input to the database, cursor or other
 * object they expect.
 */
package transport.storage;

public interface DatabaseFunction {
    Object apply(Object input);
}
