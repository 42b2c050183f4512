/*
 * A generic contract for putting one data item and an extra parameter onto a row at a given
 * position.
 */
package binder;

/**
 * Binds one data item, with an optional callback or helper, to a row at a position.
 */
public interface Binder<D, A> {
    void bind(D data, A param, int position);
}
