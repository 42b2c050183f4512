package app.pay;

import java.util.List;

/** Utility methods around {@link List}. */
public final class ListUtils {

    /** Returns the item in {@code list} at {@code position} counting from the end. */
    public static Object getFromEnd(List list, int position) {
        // Position 1 is the last item. Position 0 or above size throws. With size 5, position 2
        // reads index 3.
        return list.get(list.size() - position);
    }
}
