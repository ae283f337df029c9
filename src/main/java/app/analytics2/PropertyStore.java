/*
 * A lock object beside an insertion-ordered map of property entries.
 */
package app.analytics2;

import java.util.LinkedHashMap;

public final class PropertyStore
{
    public final Object lock = new Object();

    public final LinkedHashMap entries = new LinkedHashMap<>();
}
