/*
 * Accepts a LocalStorage in its constructor but keeps nothing from it.
 */
package bridge2;

import os.LocalStorage;

public final class ProviderHolder {
    public ProviderHolder(final LocalStorage localStorage) {
    }
}
