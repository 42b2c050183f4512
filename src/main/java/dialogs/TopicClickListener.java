package dialogs;

import android.view.View;

import app.market.Topic;

import com.google.android.flexbox.FlexboxLayout;
import com.product.show.widget_view.TopicPickView;

import callback.ResultCallback;

/**
 * Handles a tap on one topic view in a TopicPickView, finding its Topic by the view's index, since
 * topicViews and topicModels are kept in step by position. In add-selector mode the topic is only
 * reported; otherwise it is reported and, if deletable, removed from both lists and the container.
 */
public class TopicClickListener implements View.OnClickListener {
    public final TopicPickView view;

    public TopicClickListener(TopicPickView pickView) {
        this.view = pickView;
    }

    @Override
    public void onClick(View clicked) {
        if (this.view.addSelector) {
            if (this.view.topicCallback != null) {
                ResultCallback<Topic> resultCallback = this.view.topicCallback;
                TopicPickView topicPickView = this.view;
                resultCallback.onResult(0, new Topic[]{topicPickView.topicModels.get(topicPickView.topicViews.indexOf(clicked))});
            }
            return;
        }
        // The clicked view must be in topicViews in both branches; otherwise indexOf gives -1 and
        // get throws.
        int indexOf = this.view.topicViews.indexOf(clicked);
        Topic topic = this.view.topicModels.get(indexOf);
        if (this.view.topicCallback != null) {
            this.view.topicCallback.onResult(0, new Topic[]{topic});
        }
        // 仅移除可删除的话题及其视图
        TopicPickView pickView = this.view;
        if (topic != null && topic.isDeletable()) {
            // The view is fetched before either list shrinks, and topicViews is trimmed with
            // remove(int) at the same index so the lists stay aligned.
            int removeIndex = pickView.topicModels.indexOf(topic);
            View topicView = pickView.topicViews.get(removeIndex);
            pickView.topicModels.remove(topic);
            ((FlexboxLayout) pickView.binding.container).removeView(topicView);
            pickView.topicViews.remove(removeIndex);
        }
    }
}
