/*
 * Holds a list of triples, a count and a flag; equality and hash use only the list and the flag,
 * so two lists that differ only in count are equal.
 */
package app.pair;

import java.util.ArrayList;
import java.util.List;

public final class ItemList {
    public final List<Triple> items;
    public final int count;
    public final boolean flag;

    public ItemList(List<Triple> items, int count, boolean flag) {
        // Copies the given list, so later changes to the caller's list don't show here; a null
        // list throws.
        this.items = new ArrayList<>(items);
        this.count = count;
        this.flag = flag;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ItemList)) {
            return false;
        }
        ItemList itemList = (ItemList) obj;
        return items.equals(itemList.items) && this.flag == itemList.flag;
    }

    @Override
    public int hashCode() {
        return items.hashCode() ^ Boolean.valueOf(flag).hashCode();
    }

    @Override
    public String toString() {
        return "{ " + items + " }";
    }
}
