/*
 * Builds the help-feedback screen's tag row from the server's tag list. On code 0 it marks the
 * data as loaded, which HelpFeedbackSubmitListener checks, and stores the tags. It then inflates
 * one view per tag into the tag container, gives each a click listener that carries its index, and
 * records each view in tagViews. As a result, index i in tags and in tagViews refers to the same
 * tag.
 */
package app.show.callbacks;

import android.view.LayoutInflater;

import callback.ResponseCallback;
import call.Call;
import app.response.ApiResponse;
import com.live.widget.VariedConstraintLayout;
import com.live.widget.VariedTextView;
import com.product.show.ui.activity.HelpFeedbackActivity;

import java.util.List;

public class HelpFeedbackLoadCallback extends ResponseCallback {

    public final HelpFeedbackActivity activity;

    public HelpFeedbackLoadCallback(HelpFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Exception e) {
        if (e != null) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(Object o) {
        ApiResponse response = (ApiResponse) o;
        if (response.getCode() == 0) {
            // This flag is set before the list is read, so submit clicks are accepted from here on
            // even when the list is empty.
            this.activity.dataLoaded = true;
            this.activity.tags = (List) response.getData();
            for (int i = 0, len = this.activity.tags.size(); i < len; i++) {
                this.activity.selectedLabel = activity.tags.get(0);
                this.activity.selectedLabel.selected = true;
                VariedConstraintLayout v =
                        (VariedConstraintLayout) LayoutInflater.from(
                                this.activity.binding.tagContainer.getContext()).inflate(2131558764, this.activity.binding.tagContainer, false);

                VariedTextView text = (VariedTextView) v.findViewById(2131362422);
                text.setText(this.activity.tags.get(i).getName());
                // Each listener keeps its position i, which must match the tag's index in both
                // tags and tagViews for the lookups made on later clicks.
                v.setOnClickListener(new HelpFeedbackTagClickListener(
                        this.activity, i, text, v
                ));
                this.activity.tagViews.add(v);
                this.activity.binding.tagContainer.addView(v);
            }
            // Once all rows are added, the first tag (if any) is selected through the same
            // selectTag path a click uses.
            if (!this.activity.tagViews.isEmpty()) {
                VariedConstraintLayout firstLabelV = this.activity.tagViews.get(0);
                HelpFeedbackActivity.selectTag(this.activity, 0,
                        (VariedTextView) firstLabelV.findViewById(2131362422),
                        firstLabelV);
            }
        }
    }
}
