/*
 * Shows Topic chips in a FlexboxLayout, using the same chip layout, icons and view caching as the
 * label picker. Chips are only built in bulk: setTopicModel replaces the set and binds each topic
 * inline, and getTopicId reads the ids back. topicModels and topicViews are matched by index, and
 * each chip's clicks go to a TopicClickListener holding this view.
 */
package com.product.show.widget_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import binding.ChildViewBinding;

import app.market.Topic;
import app.pay.CollectionUtils;

import callback.ResultCallback;

import com.google.android.flexbox.FlexboxLayout;
import com.live.widget.VariedTextView;
import com.product.show.R;

import dialogs.TopicClickListener;

import java.util.ArrayList;
import java.util.List;

public class TopicPickView extends FrameLayout  {
    public ChildViewBinding binding;
    public Context context;
    public ResultCallback<Topic> topicCallback;

    public boolean addSelector = true;

    public List<Topic> topicModels = new ArrayList<>();

    /**
     * Never shrinks. Views detached by removeAllViews stay here for reuse on the next call.
     */
    public List<View> topicViews = new ArrayList<>();

    public TopicPickView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;

        binding = ChildViewBinding.inflatePickView(LayoutInflater.from(context));
        View root = binding.getRoot();
        addView(root);
    }

    public void setAddSelector(boolean flag) {
        addSelector = flag;
    }

    public void setTopicCallback(ResultCallback<Topic> callback) {
        topicCallback = callback;
    }


    /**
     * Returns null rather than an empty list when there are no topics. Null entries are skipped.
     */
    public List<String> getTopicId() {
        if (CollectionUtils.isEmpty(topicModels) == true)
            return null;

        List<String> topicsId = new ArrayList<>();

        for (int i = 0, size_i = topicModels.size(); i < size_i; i++) {
            if (topicModels.get(i) != null)
                topicsId.add(topicModels.get(i).getTopicId());
        }
        return topicsId;
    }

    public List<Topic> getTopicModel() {
        return topicModels;
    }

    /**
     * An empty list is ignored, which leaves the current chips in place. The given list is held,
     * not copied.
     */
    public void setTopicModel(List<Topic> models) {
        if (CollectionUtils.isEmpty(models) == true)
            return;

        topicModels = models;
        ((FlexboxLayout) binding.child).removeAllViews();

        if (CollectionUtils.isEmpty(models) == false){
            for (int i = 0, size_i = models.size(); i < size_i; i++) {
                Topic topic = models.get(i);

                // Skipped topics keep their place in topicModels but get no chip, so there can be
                // fewer chips than list entries.
                if (topic == null)
                    continue;

                if (topic.hasTopicId() == false)
                    continue;

                // indexOf searches the list just assigned, so idx equals i unless an earlier entry
                // is equal. Example: on a second call with four topics and three cached views,
                // views 0 to 2 are reused and the fourth topic inflates a view appended as
                // topicViews[3].
                int idx = topicModels.indexOf(topic);

                View topicRoot = null;

                // A view cached at this index is re-added unless it is already shown (an equal
                // topic given twice). A new view gets a click listener and is cached at the end of
                // topicViews.
                if (topicViews.size() > idx && topicViews.get(idx).getParent() == null) {
                    // try reuse
                    topicRoot = topicViews.get(idx);

                    FlexboxLayout container = (FlexboxLayout)binding.child;
                    container.addView(topicRoot);
                }
                else {
                    // Inflated against the root only for layout params. It is attached to the
                    // Flexbox container instead.
                    topicRoot = LayoutInflater.from(context).inflate(R.layout.layout_label_item, binding.getRoot(), false);
                    topicRoot.setOnClickListener(new TopicClickListener(this));

                    topicViews.add(topicRoot);

                    FlexboxLayout container = (FlexboxLayout)binding.child;
                    container.addView(topicRoot);
                }

                VariedTextView topicTV = topicRoot.findViewById(R.id.labelViewText);
                ImageView topicStatusIV = topicRoot.findViewById(R.id.labelViewStatus);

                // The icon follows addSelector as it stands when this call runs.
                if (addSelector == true) {
                    topicStatusIV.setImageResource(R.drawable.public_gk_jia);
                }
                else {
                    topicStatusIV.setImageResource(R.drawable.public_sc_jian);
                }
                topicTV.setText(topic.getName());
            }
        }
    }


}
