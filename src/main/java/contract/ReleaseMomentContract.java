/*
 * Pairs the publish-moment presenter's abstract operations with default aliases, each a single
 * forwarding call, so the screen gets whatever the presenter's own methods do. isEdit reports the
 * same flag as isPublishing.
 */
package contract;

import app.model.MomentDraft;

/**
 * Presenter of the publish-moment screen. The screen calls it under the short names (getData,
 * release, isEdit, initImages); the presenter implements the long ones.
 */
public interface ReleaseMomentContract {
    void removeImage(int position);

    void publish();

    void clear();

    void pickImages();

    void refreshImages();

    MomentDraft getMomentDraft();

    boolean isPublishing();

    default MomentDraft getData() {
        return getMomentDraft();
    }

    default void release() {
        publish();
    }

    default boolean isEdit() {
        return isPublishing();
    }

    /** Creates the draft and shows its images. */
    default void initImages() {
        refreshImages();
    }
}
