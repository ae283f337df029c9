/*
 * A UiState backed by an ItemList: the list size and index go to the superclass, and getItem reads
 * from the list.
 */
package app.util;

public final class ItemListView extends UiState {
    public final ItemList list;

    @Override
    public final Object getItem(int i) {
        return this.list.get(i);
    }

    public ItemListView(ItemList itemList, int i) {
        super(itemList.size(), i);
        this.list = itemList;
    }
}
