/*
 * Iterator with three modes set by the constructor in delegate. Mode 0 walks a ChatViewModel's
 * items and guards against the items collection being replaced. Mode 1 walks a MapView's entries
 * and yields each key with a wrapped list of its values. Mode 2 walks a KeySetView's entries and
 * yields keys. owner does the traversal. current holds the state that next and remove share.
 * Removals subtract from the parent counter's size field so the parent's total stays in step.
 */
package app.util;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.RandomAccess;

public class WrappedIterator implements Iterator {
    /**
     * Mode selector: 0, 1 or 2. It is fixed at construction, and next treats any value other than
     * 0 or 1 as mode 2.
     */
    public final int delegate;
    public final Iterator owner;
    public final Object parent;
    /**
     * In mode 0 this is the items collection seen at construction, compared by identity. In modes
     * 1 and 2 it is the value collection or entry from the last next, set to null by remove.
     */
    public Object current;

    public WrappedIterator(ChatViewModel chatViewModel) {
        this.delegate = 0;
        this.parent = chatViewModel;
        Collection collection = chatViewModel.items;
        this.current = collection;
        // A List gets a ListIterator; any other collection gets its plain iterator.
        this.owner = collection instanceof List ? ((List) collection).listIterator() : collection.iterator();
    }

    public WrappedIterator(ChatViewModel chatViewModel, ListIterator listIterator) {
        this.delegate = 0;
        this.parent = chatViewModel;
        this.current = chatViewModel.items;
        // Uses the caller's list iterator, but current is still captured so the replacement check
        // applies.
        this.owner = listIterator;
    }

    @Override
    public final boolean hasNext() {
        Iterator it;
        int i = this.delegate;
        // Only mode 0 runs the modification check before delegating.
        if (i != 0) {
            it = this.owner;
            return it.hasNext();
        }
        checkModCount();
        it = this.owner;
        return it.hasNext();
    }

    @Override
    public final Object next() {
        Iterator it;
        switch (this.delegate) {
            case 0:
                checkModCount();
                it = this.owner;
                return it.next();
            case 1:
                Map.Entry entry = (Map.Entry) this.owner.next();
                // The value collection is kept so that a later remove can subtract its size and
                // clear it.
                this.current = (Collection) entry.getValue();
                MapView mapView = (MapView) this.parent;
                Object key = entry.getKey();
                Counter backingMap = mapView.backingMap;
                List list = (List) entry.getValue();
                // The wrapper type depends on whether the value list implements RandomAccess;
                // either wrapper is bound to the backing map and the key.
                WrappedList wrappedList = list instanceof RandomAccess ? new RandomAccessWrappedList(backingMap, key, list, null) : new WrappedList(backingMap, key, list, null);
                return new ImmutableEntry(key, wrappedList);
            default:
                Map.Entry entry2 = (Map.Entry) this.owner.next();
                // The whole entry is kept so that remove can reach its value collection.
                this.current = entry2;
                return entry2.getKey();
        }
    }

    @Override
    public final void remove() {
        int i = this.delegate;
        if (i == 0) {
            this.owner.remove();
            ChatViewModel chatViewModel = (ChatViewModel) this.parent;
            // Mode 0 removes one item, decrements the shared size by one, then notifies the view
            // model.
            chatViewModel.counter.size--;
            chatViewModel.onChanged();
            return;
        }
        if (i == 1) {
            boolean z = true;
            // current is null right after a remove, so a second remove without an intervening next
            // fails this check.
            if (this.current == null) {
                z = false;
            }
            Checks.require("no calls to next() since the last call to remove()", z);
            this.owner.remove();
            Counter counter = ((MapView) this.parent).backingMap;
            // The size is subtracted before the clear, because the clear would make it 0; a key
            // with 3 values lowers the total by 3.
            counter.size -= ((Collection) this.current).size();
            ((Collection) this.current).clear();
            this.current = null;
            return;
        }
        boolean z2 = true;
        if (this.current == null) {
            z2 = false;
        }
        Checks.require("no calls to next() since the last call to remove()", z2);
        // The entry's value collection is read before the entry is removed, then its size is
        // subtracted and it is cleared.
        Collection collection = (Collection) ((Map.Entry) this.current).getValue();
        this.owner.remove();
        ((KeySetView) this.parent).counter.size -= collection.size();
        collection.clear();
        this.current = null;
    }

    public WrappedIterator(KeySetView keySetView, Iterator it) {
        this.delegate = 2;
        this.parent = keySetView;
        this.owner = it;
    }

    public WrappedIterator(MapView mapView) {
        this.delegate = 1;
        this.parent = mapView;
        this.owner = mapView.map.entrySet().iterator();
    }

    final void checkModCount() {
        ChatViewModel chatViewModel = (ChatViewModel) this.parent;
        // refresh runs first. Any items collection that is not the same object captured in current
        // then counts as a concurrent modification.
        chatViewModel.refresh();
        if (chatViewModel.items != ((Collection) this.current)) {
            throw new ConcurrentModificationException();
        }
    }
}
