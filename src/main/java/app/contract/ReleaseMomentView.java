package app.contract;

/** View of the publish-moment screen (ReleaseMomentActivity); the presenter casts to the class. */
public interface ReleaseMomentView {
}
