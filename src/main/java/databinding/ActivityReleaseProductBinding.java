/*
 * Holds the views of the product release/edit screen. Four views each appear under two field
 * names, and each pair always refers to one object, so either name can be used. The constructor
 * takes only one view of each pair. getRoot returns the root as a plain View, and the class
 * implements no ViewBinding interface.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.live.widget.VariedFrameLayout;
import com.live.widget.VariedTextView;
import com.product.show.widget_view.LabelPickView;
import com.product.show.widget_view.PriceView;

/**
 * Views of activity_release_product. The activity and the presenter name some of them
 * differently: titleEdit = title (inputContent), contentEdit = description (inputTitle),
 * priceView = price, labelPickView = labels.
 */
public class ActivityReleaseProductBinding {
    public final ConstraintLayout rootView;
    public final TextView back;
    public final EditText titleEdit;
    /**
     * Same EditText as titleEdit; the layout has only one title input.
     */
    public final EditText title;
    public final VariedFrameLayout inputRoot;
    public final EditText contentEdit;
    public final EditText description;
    public final VariedFrameLayout inputTitleRoot;
    public final LabelPickView labelPickView;
    public final LabelPickView labels;
    public final VariedTextView location;
    public final PriceView priceView;
    public final PriceView price;
    public final RecyclerView imageList;
    public final CardView imageCard;
    public final VariedTextView release;
    public final VariedTextView option;
    public final VariedFrameLayout labelLayout;
    public final VariedFrameLayout priceLayout;

    public ActivityReleaseProductBinding(ConstraintLayout rootView, TextView back, EditText titleEdit,
                                         VariedFrameLayout inputRoot, EditText contentEdit,
                                         VariedFrameLayout inputTitleRoot, LabelPickView labelPickView,
                                         VariedTextView location, PriceView priceView, RecyclerView imageList,
                                         CardView imageCard, VariedTextView release, VariedTextView option,
                                         VariedFrameLayout labelLayout, VariedFrameLayout priceLayout) {
        this.rootView = rootView;
        this.back = back;
        // The chained assignment gives titleEdit and title the same reference, and the lines below
        // do the same for contentEdit/description, labelPickView/labels and priceView/price. Both
        // names of a pair must be kept in step if the constructor changes.
        this.titleEdit = this.title = titleEdit;
        this.inputRoot = inputRoot;
        this.contentEdit = this.description = contentEdit;
        this.inputTitleRoot = inputTitleRoot;
        this.labelPickView = this.labels = labelPickView;
        this.location = location;
        this.priceView = this.price = priceView;
        this.imageList = imageList;
        this.imageCard = imageCard;
        this.release = release;
        this.option = option;
        this.labelLayout = labelLayout;
        this.priceLayout = priceLayout;
    }

    /**
     * Returned as a plain View, so a caller that needs the ConstraintLayout reads rootView
     * instead.
     */
    public View getRoot() {
        return rootView;
    }
}
