/*
 * Holds one pooled object in a single mutable field.
 */
package app.fragment;

/** An entry of the kind 0 store's extra slot (an array of 32); it keeps one pooled object. */
public class PoolEntry {
    public Object value;
}
