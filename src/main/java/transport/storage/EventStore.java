/*
 * A closeable event store that declares no methods of its own.
 */
package transport.storage;

import java.io.Closeable;

public interface EventStore extends Closeable {
}
