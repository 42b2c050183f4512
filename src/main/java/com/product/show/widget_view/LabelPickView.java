/*
 * Shows a set of Label chips in a FlexboxLayout, one inflated item view per label. Each chip shows
 * the label's name and an add or remove icon chosen by addSelector. labelModels and labelViews run
 * in parallel by index, and views are cached so a rebuilt list reuses them. setLabelModels
 * replaces the whole set, addLabel appends one label after duplicate checks, and getLabelsId reads
 * the ids back. Each chip's clicks go to a LabelClickListener holding this view.
 */
package com.product.show.widget_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import binding.ChildViewBinding;

import app.market.Label;
import app.pay.CollectionUtils;

import callback.ResultCallback;

import com.google.android.flexbox.FlexboxLayout;
import com.live.widget.VariedTextView;
import com.product.show.R;

import dialogs.LabelClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class LabelPickView extends FrameLayout  {
    public ChildViewBinding binding;
    public Context context;
    public ResultCallback<Label> labelCallback;

    /**
     * Read only when a chip is bound, so changing it does not restyle chips already shown.
     */
    public boolean addSelector = true;

    public List<Label> labelModels = new ArrayList<>();

    /**
     * Cache of chip views indexed like labelModels. It never shrinks, so views survive
     * removeAllViews and are reused on the next rebuild.
     */
    public List<View> labelViews = new ArrayList<>();

    public LabelPickView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;

        binding = ChildViewBinding.inflatePickView(LayoutInflater.from(context));
        View root = binding.getRoot();
        addView(root);
    }

    public void setAddSelector(boolean flag) {
        addSelector = flag;
    }

    public void setLabelCallback(ResultCallback<Label> callback) {
        labelCallback = callback;
    }

    /**
     * Returns null, not an empty list, when there are no labels. Null entries are skipped, so the
     * result can be shorter than labelModels.
     */
    public List<String> getLabelsId() {
        if (CollectionUtils.isEmpty(labelModels) == true)
            return null;

        List<String> labelsId = new ArrayList<>();

        for (int i = 0, size_i = labelModels.size(); i < size_i; i++) {
            if (labelModels.get(i) != null)
                labelsId.add(labelModels.get(i).getLabelId());
        }
        return labelsId;
    }

    public List<Label> getLabelModels() {
        return labelModels;
    }

    /**
     * An empty list is ignored, so this cannot clear the chips. The list is kept as given, so
     * later addLabel calls also add to the caller's list. Rebuild example: with two cached views,
     * a new list of three labels reuses views 0 and 1, which removeAllViews detached, and inflates
     * a third.
     */
    public void setLabelModels(List<Label> models) {
        if (CollectionUtils.isEmpty(models) == true)
            return;

        labelModels = models;
        ((FlexboxLayout) binding.child).removeAllViews();

        if (CollectionUtils.isEmpty(models) == false){
            for (int i = 0, size_i = models.size(); i < size_i; i++) {
                Label label = models.get(i);

                addLabelView(label);
            }
        }
    }

    /**
     * Two duplicate checks are made: contains uses equals, and the loop also catches a different
     * object with the same labelId. A nameless label is rejected before it reaches labelModels,
     * because addLabelView would give it no chip and the list indexes would drift from the chips.
     */
    public void addLabel(Label model) {
        if (model == null)
            return;

        if (labelModels.contains(model) == true)
            return;

        boolean alreadyAdd = false;

        for (int i = 0, size_i = labelModels.size(); i < size_i; i++) {
            if (Objects.equals(labelModels.get(i).getLabelId(), model.getLabelId())) {
                alreadyAdd = true;
                break;
            }
        }
        if (alreadyAdd == true)
            return;

        if (model.hasName() == false)
            return;

        labelModels.add(model);

        addLabelView(model);
    }

    /**
     * Binds a label to the chip at its index in labelModels, so the label must already be in that
     * list. indexOf returns the first equal label.
     */
    public void addLabelView(Label label) {
        if (label == null)
            return;

        if (label.hasName() == false)
            return;

        int idx = labelModels.indexOf(label);

        View labelRoot = null;

        // A view cached at this index is re-added unless it is already shown (an equal label given
        // twice). A new view gets a click listener and is cached at the end of labelViews.
        if (labelViews.size() > idx && labelViews.get(idx).getParent() == null) {
            // try reuse
            labelRoot = labelViews.get(idx);

            FlexboxLayout container = (FlexboxLayout) binding.child;
            container.addView(labelRoot);
        }
        else {
            // Inflated against the root only for layout params. It is attached to the Flexbox
            // container instead.
            labelRoot = LayoutInflater.from(context).inflate(R.layout.layout_label_item, binding.getRoot(), false);
            labelRoot.setOnClickListener(new LabelClickListener(this));

            labelViews.add(labelRoot);

            FlexboxLayout container = (FlexboxLayout) binding.child;
            container.addView(labelRoot);
        }

        VariedTextView labelTV = (VariedTextView) labelRoot.findViewById(R.id.labelViewText);
        ImageView labelStatusIV = (ImageView) labelRoot.findViewById(R.id.labelViewStatus);

        if (addSelector == true) {
            labelStatusIV.setImageResource(R.drawable.public_gk_jia);
        }
        else {
            labelStatusIV.setImageResource(R.drawable.public_sc_jian);
        }
        labelTV.setText(label.getName());
    }
}
