/*
 * Passes a label chosen in the label picker on to the edit-label screen's label view.
 */
package app.show.callbacks;

import callback.ResultCallback;
import app.market.Label;

public class LabelPickListener implements ResultCallback<Label> {

    public final EditLabelLoadCallback owner;

    public LabelPickListener(EditLabelLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(int resultCode, Label[] values) {
        // Only the first value is used and resultCode is ignored; an empty array throws.
        owner.activity.binding.labelPicker.addLabel(values[0]);
    }
}
