/*
 * Switches the help-feedback tag selection when a tag view is clicked. Each instance holds one
 * tag's index, label and layout. onClick first resets the look of the currently selected tag, then
 * hands its own tag to HelpFeedbackActivity.selectTag to mark it selected.
 */
package app.show.callbacks;

import android.graphics.Color;
import android.view.View;

import util.DensityUtils;
import com.live.widget.VariedConstraintLayout;
import com.live.widget.VariedTextView;
import com.product.show.ui.activity.HelpFeedbackActivity;

public class HelpFeedbackTagClickListener implements View.OnClickListener {

    public final HelpFeedbackActivity activity;
    public final int position;
    public final VariedTextView label;
    public final VariedConstraintLayout layout;

    public HelpFeedbackTagClickListener(HelpFeedbackActivity help,
                                        int position,
                                        VariedTextView variedTextView,
                                        VariedConstraintLayout v) {
        this.activity = help;
        this.position = position;
        this.label = variedTextView;
        this.layout = v;
    }

    @Override
    public void onClick(View view) {
        // Restore the previously selected tag to the unselected look.
        if (this.activity.selectedLabel != null) {
            this.activity.selectedLabel.selected = false;
            // The old tag's view is found by its index in tags, which relies on tags and tagViews
            // being filled in the same order. If the selected tag is not in tags, indexOf returns
            // -1 and get throws.
            int current = this.activity.tags.indexOf(this.activity.selectedLabel);
            VariedConstraintLayout v = this.activity.tagViews.get(current);
            ((VariedTextView) v.findViewById(2131362422)).
                    setTextColor(Color.parseColor("#101010"));
            VariedConstraintLayout.ShapeAttributes shape = v.attributes;

            shape.strokeWidth = DensityUtils.dpToPx(this.activity, 1);
            shape.backgroundColor = Color.parseColor("#F3F3F3");
            shape.cornerRadius = DensityUtils.dpToPx(this.activity, 16);
            shape.strokeColor = Color.parseColor("#00000000");
            // Changes to the shape fields show on screen only once refresh is called.
            shape.view.refresh();
        }
        HelpFeedbackActivity.selectTag(this.activity, position, label,
                layout);
    }
}
