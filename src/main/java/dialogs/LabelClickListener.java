/*
 * Handles a tap on one label view in a LabelPickView, finding its Label by the view's index, since
 * labelViews and labelModels are kept in step by position. In add-selector mode the label is only
 * reported; otherwise it is reported and, if deletable, removed from both lists and the container.
 */
package dialogs;

import android.view.View;

import app.market.Label;

import com.google.android.flexbox.FlexboxLayout;
import com.product.show.widget_view.LabelPickView;

import callback.ResultCallback;

public class LabelClickListener implements View.OnClickListener {
    public final LabelPickView view;

    public LabelClickListener(LabelPickView pickView) {
        this.view = pickView;
    }

    @Override
    public void onClick(View clicked) {
        if (this.view.addSelector) {
            if (this.view.labelCallback != null) {
                ResultCallback<Label> resultCallback = this.view.labelCallback;
                LabelPickView labelPickView = this.view;
                Label[] temp = new Label[]{labelPickView.labelModels.get(labelPickView.labelViews.indexOf(clicked))};
                resultCallback.onResult(0, temp);
            }
            return;
        }
        // The clicked view must be in labelViews in both branches; otherwise indexOf gives -1 and
        // get throws.
        int indexOf = this.view.labelViews.indexOf(clicked);
        Label label = this.view.labelModels.get(indexOf);
        if (this.view.labelCallback != null) {
            this.view.labelCallback.onResult(0, new Label[]{label});
        }
        // 仅移除可删除的标签及其视图
        LabelPickView pickView = this.view;
        if (label != null && label.isDeletable()) {
            // The view is fetched before either list shrinks, and labelViews is trimmed with
            // remove(int) at the same index so the lists stay aligned.
            int removeIndex = pickView.labelModels.indexOf(label);
            View labelView = pickView.labelViews.get(removeIndex);
            pickView.labelModels.remove(label);
            ((FlexboxLayout) pickView.binding.container).removeView(labelView);
            pickView.labelViews.remove(removeIndex);
        }
    }
}
