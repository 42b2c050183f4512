/*
 * A dialog result callback that deletes one moment from a fragment's list.
 */
package fragment;

import callback.ResultCallback;

/** Deletes the moment at position once the user confirms the dialog (code 1). */
public class DeleteMomentListener implements ResultCallback<String> {
    public final FragmentFactory view;
    public final int position;

    public DeleteMomentListener(FragmentFactory view, int position) {
        this.view = view;
        this.position = position;
    }

    @Override
    public void onResult(int code, String... results) {
        // Any code other than 1 is ignored, and a null presenter turns the call into a no-op.
        if (code == 1 && view.presenter != null) {
            view.presenter.deleteMoment(position);
        }
    }
}
