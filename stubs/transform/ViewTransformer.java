/* Stand-in for the iielse ImageViewer (com.github.iielse.imageviewer), which is not served: a full-screen pager of the tapped images. */
package transform;

public interface ViewTransformer extends Transformer {
}
