/*
 * Logging contract with one method for each of four severity levels.
 */
package app.log;

public interface Logger {
    void error(String message);
    void warn(String message);
    void info(String message);
    void debug(String message);
}
