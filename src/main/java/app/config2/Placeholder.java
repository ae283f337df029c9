/*
 * Holds nothing; its constructor accepts a ProviderHolder and ignores it.
 */
package app.config2;

import bridge2.ProviderHolder;

public final class Placeholder {
    public Placeholder(ProviderHolder providerHolder) {
    }
}
