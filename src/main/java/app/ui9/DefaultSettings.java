/*
 * Holds one shared default limit, a LimitValue built from 5.
 */
package app.ui9;

import app.config.LimitValue;

public abstract class DefaultSettings {
    public static final LimitValue DEFAULT_LIMIT;

    static {
        DEFAULT_LIMIT = new LimitValue(5);
    }
}
