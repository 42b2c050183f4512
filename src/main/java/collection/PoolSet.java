/*
 * Implements a Set by forwarding each core operation to an androidx ArraySet. Because size,
 * iterator, add, contains and remove all read the one backing set, AbstractSet's inherited bulk
 * methods and equals/hashCode work on the same contents.
 */
package collection;

import androidx.collection.ArraySet;

import java.util.AbstractSet;
import java.util.Iterator;

/**
 * A set kept in androidx's compact ArraySet (which is final, hence the wrapper). Its iterator
 * supports remove().
 */
public class PoolSet<E> extends AbstractSet<E> {
    /**
     * Public, so anything added to or removed from it directly is part of this set's contents at
     * once.
     */
    public final ArraySet<E> items;

    public PoolSet() {
        items = new ArraySet<>();
    }

    /**
     * capacity only presizes the backing arrays; the set still starts empty.
     */
    public PoolSet(int capacity) {
        items = new ArraySet<>(capacity);
    }

    @Override
    public boolean add(E element) {
        return items.add(element);
    }

    @Override
    public boolean contains(Object element) {
        return items.contains(element);
    }

    @Override
    public boolean remove(Object element) {
        return items.remove(element);
    }

    @Override
    public Iterator<E> iterator() {
        return items.iterator();
    }

    @Override
    public int size() {
        return items.size();
    }
}
