package imagelist;

/** The publish-moment screen's name for its image grid; see app.moment.ImageAdapter. */
public class ImageAdapter extends app.moment.ImageAdapter {
}
