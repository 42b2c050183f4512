package contract;

/** The publish-moment screen as the activity names its view role; see app.contract.ReleaseMomentView. */
public interface ReleaseMomentView extends app.contract.ReleaseMomentView {
}
