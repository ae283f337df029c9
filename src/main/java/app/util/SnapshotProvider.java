/*
 * A single-method contract for objects that supply a LogEvent snapshot.
 */
package app.util;

public interface SnapshotProvider {
    events.LogEvent getSnapshot();
}
