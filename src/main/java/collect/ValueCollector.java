/*
 * Collects child collectors in the order they are added. add skips null and keeps duplicates, and
 * values is the public list that holds them.
 */
package collect;

import java.util.ArrayList;
import java.util.List;

/** Gathers the collectors added to it, in order; a null one is left out. */
public class ValueCollector {
    public final List<ValueCollector> values = new ArrayList<>();

    public void add(ValueCollector value) {
        if (value != null) {
            values.add(value);
        }
    }
}
