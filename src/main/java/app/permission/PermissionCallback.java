package app.permission;

import java.util.List;

/**
 * Result of a runtime permission request.
 */
public interface PermissionCallback
{
    /** all is true when every requested permission was granted. */
    void onGranted(List<String> permissions, boolean all);

    /** never is true when the user chose not to be asked again. */
    void onDenied(List<String> permissions, boolean never);
}
