/*
 * Collects elements in the inherited contents array and size, then hands them to a
 * ProductRepository. addAllFrom reserves room for the whole collection first and lets an
 * ImmutableCollection copy itself in directly. build sets forceCopy and passes the array and count
 * on.
 */
package app.util;

import java.util.Collection;
import java.util.Iterator;

public final class ImmutableListBuilder extends Repository {
    public final void addAllFrom(Collection collection) {
        if (collection instanceof java.util.Collection) {
            int current = this.size;
            int size = collection.size() + current;
            ensureCapacity(size);
            if (collection instanceof ImmutableCollection) {
                ImmutableCollection immutableCollection = (ImmutableCollection) collection;
                // copyInto returns the new size, which replaces the old count.
                this.size = immutableCollection.copyInto(this.size, this.contents);
                return;
            }
        }
        // Collections other than ImmutableCollection fall through to adding one element at a time.
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            add(it.next());
        }
    }

    public final ProductRepository build() {
        this.forceCopy = true;
        Object[] objArr = this.contents;
        int count = this.size;
        // Reading the field makes sure ItemList is initialized.
        ItemListView listView = ItemList.EMPTY_VIEW;
        // An empty builder returns the shared EMPTY repository instead of wrapping its array.
        if (count == 0) {
            return ProductRepository.EMPTY;
        }
        return new ProductRepository(count, objArr);
    }
}
