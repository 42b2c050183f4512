package collection;

/**
 * The same set as PoolSet, under the name app.compat uses for its list of live delegates.
 */
public class ObserverList<E> extends PoolSet<E> {

    public ObserverList(int capacity) {
        super(capacity);
    }
}
