/*
 * Holds one value of any type in a public, freely writable field.
 */
package app.market;

public class ValueHolder {
    public Object value;
}
