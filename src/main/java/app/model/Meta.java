/*
 * Holds one arbitrary object in a public mutable field.
 */
package app.model;

/** A meta value held by app.pair.Triple, which prints its {@link #value}. */
public final class Meta {
    public Object value;
}
