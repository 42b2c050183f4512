package contract;

/**
 * The view of a paged list (ui.ListView), as its presenter (BaseListPresenter) holds it.
 */
public interface ListContract {
    /** The kind of rows the list shows: "1" trade log, "5" my follows, "6" my fans. */
    String getType();
}
