package app.pay;

import java.util.List;

/** The other name of {@link ListUtils} (which is final, so this one delegates). */
public final class ListHelper {
    /** Position 1 is the last item, as {@link ListUtils#getFromEnd}. */
    public static Object get(List list, int position) { return ListUtils.getFromEnd(list, position); }
}
