package pool;

/** A pool of reusable objects (androidx Pools.Pool). */
public interface RetainedList<T> {
    /** An instance from the pool, or null if it is empty. */
    T acquire();

    /** Returns an instance to the pool; false when the pool is full. */
    boolean release(T instance);
}
