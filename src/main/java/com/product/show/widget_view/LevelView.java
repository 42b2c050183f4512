/*
 * Row of five level icons. The constructor inflates a LinearLayout and appends five wrap-content
 * ImageViews, all starting with the same drawable. levelImages keeps them in the order they were
 * added, so each icon can be reached by position, with index 0 being the first.
 */
package com.product.show.widget_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import binding.ChildViewBinding;

import com.product.show.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class LevelView extends FrameLayout {
    public ChildViewBinding binding;
    public Context context;

    public List<ImageView> levelImages = new ArrayList<>();

    public LevelView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;

        // The layout root must be a LinearLayout. The level images are added into it through
        // binding.child.
        View root  = LayoutInflater.from(context).inflate(R.layout.layout_level_view, this, false);
        Objects.requireNonNull(root, "rootView");
        LinearLayout container = (LinearLayout) root;
        // The one LinearLayout serves as both root and child, so icons added through binding.child
        // land directly in the root.
        binding = new ChildViewBinding(container, container);
        addView(root);

        // The count is fixed at five, and nothing in this class adds or removes icons later.
        for (int i = 0; i < 5; i++) {
            ImageView newView = new ImageView(this.context);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            newView.setLayoutParams(params);

            newView.setImageResource(R.drawable.lv_3);

            levelImages.add(newView);

            ((LinearLayout)binding.child).addView(newView);
        }
    }
}
