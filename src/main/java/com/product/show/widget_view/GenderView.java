/*
 * Inflates layout_room_view, checks that four required children exist, wraps them in a
 * GenderViewBinding and attaches the root. If any child is missing, the constructor throws with
 * that child's resource name, so the view is never left half-built.
 */
package com.product.show.widget_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.pay.CollectionUtils;

import com.live.widget.VariedConstraintLayout;
import com.product.show.R;

import databinding.GenderViewBinding;

import java.util.ArrayList;

public class GenderView extends FrameLayout  {
    public GenderViewBinding binding;

    public GenderView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        new ArrayList<>();

        // Inflated without attaching, so the root joins this view only after every check passes.
        View root = LayoutInflater.from(context).inflate(R.layout.layout_room_view, this, false);
        // id always holds the child being looked up. When a check fails, falling out of the nested
        // ifs leaves it naming the first missing child. For example, if gender and gender_back
        // exist but gender_bgRight does not, the message names gender_bgRight.
        int id = R.id.gender;
        TextView textView = (TextView) CollectionUtils.findChildViewById(root, R.id.gender);
        if (textView != null) {
            id = R.id.gender_back;
            VariedConstraintLayout genderBack = (VariedConstraintLayout) CollectionUtils.findChildViewById(root, R.id.gender_back);
            if (genderBack != null) {
                id = R.id.gender_bgRight;
                ImageView imageView = (ImageView) CollectionUtils.findChildViewById(root, R.id.gender_bgRight);
                if (imageView != null) {
                    id = R.id.gender_img;
                    LinearLayout linearLayout = (LinearLayout) CollectionUtils.findChildViewById(root, R.id.gender_img);
                    if (linearLayout != null) {
                        binding = new GenderViewBinding((ConstraintLayout) root, textView, genderBack, imageView, linearLayout);
                        addView(root);
                        return;
                    }
                }
            }
        }
        String resName2 = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName2));
    }
}
