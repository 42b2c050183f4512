/*
 * Opens a bottom-anchored pick dialog listing the two genders as labels. It writes the picked
 * label's id into the activity's editInfo, redraws the form and dismisses the dialog. Only the
 * activity comes from the owner callback. The dialog, its binding and the label list are built
 * fresh on every tap and are dropped once the dialog closes.
 */
package com.product.show.ui.activity;

import android.view.Gravity;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.live.widget.VariedConstraintLayout;
import com.live.widget.VariedTextView;
import com.product.show.R;
import com.product.show.widget_view.LabelPickView;

import java.util.List;

import app.market.Label;
import app.show.callbacks.EditInfoDataCallback;
import callback.ResultCallback;
import dialogbinding.PickDialogBinding;
import dialogs.DialogDismissListener;
import popup.BottomSheetDialog;

/**
 * The gender row of the edit-profile form: a bottom dialog picking 男 or 女 (the label picker of
 * the pick dialog, bound as FragmentStore kind 10); the pick becomes the form's gender
 * ("1" male, "0" female, as UserPage reads it) and closes the dialog.
 */
public class EditInfoGenderClickListener implements View.OnClickListener {
    /** The two genders as labels: label_id is the gender value. */
    static final String GENDERS = "[{\"label_id\":\"1\",\"name\":\"男\"},{\"label_id\":\"0\",\"name\":\"女\"}]";

    /**
     * Supplies the activity the dialog is shown on and whose editInfo the pick changes; it is read
     * at click time, not at construction.
     */
    public final EditInfoDataCallback owner;

    public EditInfoGenderClickListener(EditInfoDataCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        final EditInfoActivity activity = owner.activity;
        final BottomSheetDialog dialog = new BottomSheetDialog<>(activity, R.layout.dialog_pick_label);
        dialog.gravity = Gravity.BOTTOM;
        View root = dialog.contentView;
        // Wraps the inflated content view. The picker is then taken back out of the binding's
        // secondary slot, and its close view gets the dismiss listener below.
        PickDialogBinding binding = new PickDialogBinding((VariedConstraintLayout) root,
                (VariedTextView) root.findViewById(R.id.done), (LabelPickView) root.findViewById(R.id.label_view),
                (VariedConstraintLayout) root.findViewById(R.id.variedConstraintLayout));
        LabelPickView picker = (LabelPickView) binding.secondary;
        // Parsed anew on each click into two Labels, 男 with id "1" first and 女 with id "0" second,
        // which is the order the picker shows.
        List<Label> genders = new Gson().fromJson(GENDERS, new TypeToken<List<Label>>() {}.getType());
        picker.setLabelModels(genders);
        picker.setLabelCallback(new ResultCallback<Label>() {
            @Override
            public void onResult(int code, Label... labels) {
                // Only the first reported label is used, and its id string is stored as is, so a
                // pick sets the gender to "1" or "0" before refreshViews redraws the form.
                activity.editInfo.gender = labels[0].getLabelId();
                activity.refreshViews();
                dialog.dismiss();
            }
        });
        // The close view only dismisses, so closing that way leaves the gender unchanged.
        binding.close.setOnClickListener(new DialogDismissListener(dialog));
        dialog.show();
    }
}
