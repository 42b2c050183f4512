package action;

/**
 * AppCompat's ActionMode under the name app.compat uses.
 */
public abstract class ActionMode extends androidx.appcompat.view.ActionMode {

    /**
     * AppCompat's ActionMode.Callback.
     */
    public interface ActionModeCallback extends androidx.appcompat.view.ActionMode.Callback {
    }
}
