/*
 * Collects the publish screen's inputs in public fields. images starts as an empty list, and the
 * strings start null.
 */
package app.model;

import app.market.Image;

import java.util.ArrayList;
import java.util.List;

/** The moment being written on the publish screen. */
public class MomentDraft {
    /** Picked images, at most 9. */
    public List<Image> images = new ArrayList<>();
    public String content;
    /** Area code of the chosen location, or null. */
    public String adCode;
    public String title;
    public String topicId;
}
