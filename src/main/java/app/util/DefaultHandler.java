/*
 * BackingMap whose every instance starts on its own new BackingStore.
 */
package app.util;

public final class DefaultHandler extends BackingMap {
    public DefaultHandler() {
        super(new BackingStore());
    }
}
