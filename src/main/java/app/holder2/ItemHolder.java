/*
 * Keeps a reference to a single ServiceHolder.
 */
package app.holder2;

import app.holder.ServiceHolder;

public final class ItemHolder {
    public final ServiceHolder item;

    public ItemHolder(ServiceHolder itemViewModel) {
        this.item = itemViewModel;
    }
}
