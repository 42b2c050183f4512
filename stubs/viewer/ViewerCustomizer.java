/* Stand-in for the iielse ImageViewer (com.github.iielse.imageviewer), which is not served: a full-screen pager of the tapped images. */
package viewer;

/** View-holder customizer and viewer callback; the stand-in calls onPageSelected as pages change. */
public class ViewerCustomizer {
    public void onPageSelected(int position) {
    }
}
