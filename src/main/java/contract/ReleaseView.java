package contract;

/** The release/edit product screen as its presenter sees it (the presenter casts it to the activity). */
public interface ReleaseView {
}
