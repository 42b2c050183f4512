/*
 * Holds the views of the publish-moment screen: the text input, the picked-image list, the
 * location, the topic row with its delete icon, and the release button. Unlike the ViewBinding
 * classes here, it implements no interface, so callers call getRoot on this class directly.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.live.widget.VariedConstraintLayout;
import com.live.widget.VariedFrameLayout;
import com.live.widget.VariedTextView;

/** Views of activity_release_moment (ReleaseMomentActivity). */
public class ActivityReleaseMomentBinding {
    public final ConstraintLayout rootView;
    public final TextView title;
    public final TextView back;
    public final ImageView topicDelete;
    public final EditText contentEdit;
    public final VariedFrameLayout inputRoot;
    public final VariedTextView location;
    public final RecyclerView imageList;
    public final CardView imageCard;
    public final VariedTextView release;
    public final VariedFrameLayout addTopic;
    public final VariedConstraintLayout topicLayout;
    public final VariedTextView topicName;

    /**
     * Each view is stored as passed, without checks. The parameter order differs from the field
     * order, so a caller must follow the parameter list, not the declarations.
     */
    public ActivityReleaseMomentBinding(ConstraintLayout rootView, TextView title, TextView back, ImageView topicDelete,
                                        EditText contentEdit, VariedFrameLayout inputRoot, VariedTextView location,
                                        RecyclerView imageList, CardView imageCard, VariedTextView release,
                                        VariedFrameLayout addTopic, VariedConstraintLayout topicLayout,
                                        VariedTextView topicName) {
        this.rootView = rootView;
        this.title = title;
        this.back = back;
        this.topicDelete = topicDelete;
        this.contentEdit = contentEdit;
        this.inputRoot = inputRoot;
        this.location = location;
        this.imageList = imageList;
        this.imageCard = imageCard;
        this.release = release;
        this.addTopic = addTopic;
        this.topicLayout = topicLayout;
        this.topicName = topicName;
    }

    /**
     * Returns the ConstraintLayout type rather than View, so callers get the layout without a
     * cast.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
