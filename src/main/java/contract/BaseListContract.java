/*
 * loadList(more) forwards to onRefresh(more), whose default does nothing, so a presenter that
 * overrides neither of them loads nothing through loadList. loadData, getUid, getType and
 * onDestroy have no default and must be supplied.
 */
package contract;

/**
 * The presenter of a paged list (BaseListPresenter and its subclasses), as the list view and the
 * row holders (NoticeViewHolder) use it.
 */
public interface BaseListContract {
    void loadData();

    String getUid();

    /** The kind of rows: "1" trade log, "5" my follows, "6" my fans, "0" push-centre notices. */
    String getType();

    void onDestroy();

    /** Loads the first page, or with more the next one. */
    default void loadList(boolean more) {
        onRefresh(more);
    }

    /** The same as loadList under the name the trade log uses; fromScroll loads the next page. */
    default void onRefresh(boolean fromScroll) {
    }

    default void onStop() {
    }
}
