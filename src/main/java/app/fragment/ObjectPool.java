/*
 * Keeps up to maxSize released objects in an array used as a stack. release pushes at the end, and
 * acquire pops the most recently released object, or returns null when the pool is empty. size
 * counts the filled slots, and slots at or past it are always null.
 */
package app.fragment;

import pool.RetainedList;

/** A fixed-size pool of reusable objects (androidx Pools.SimplePool). mode tells its user apart. */
public class ObjectPool<T> implements RetainedList<T> {
    public final Object[] pool;
    public final int mode;
    public int size;

    public ObjectPool(int maxSize, int mode) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        this.pool = new Object[maxSize];
        this.mode = mode;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T acquire() {
        if (size > 0) {
            int last = size - 1;
            T instance = (T) pool[last];
            pool[last] = null;
            size--;
            return instance;
        }
        return null;
    }

    @Override
    public boolean release(T instance) {
        // Compares by identity, so releasing the same object twice throws instead of letting two
        // acquires return it.
        for (int i = 0; i < size; i++) {
            if (pool[i] == instance) {
                throw new IllegalStateException("Already in the pool!");
            }
        }
        // When the pool is full, the object is not kept and false is returned.
        if (size < pool.length) {
            pool[size++] = instance;
            return true;
        }
        return false;
    }
}
