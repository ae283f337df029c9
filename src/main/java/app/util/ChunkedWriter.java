/*
 * Abstract sink that subclasses fill with byte ranges and expose as a map; newWriter wraps this
 * sink in an rx0.
 */
package app.util;

import com.google.android.gms.internal.ads.rx0;

import java.util.Map;

public abstract class ChunkedWriter {

    public rx0 newWriter() {
        return new rx0(this);
    }

    public abstract void writeBytes(int i, int j, byte[] array);

    public abstract Map toMap();
}
