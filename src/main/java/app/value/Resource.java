/*
 * Closeable type that declares nothing beyond close.
 */
package app.value;

import java.io.Closeable;

public interface Resource extends Closeable {
}
