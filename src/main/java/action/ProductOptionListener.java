/*
 * Copies the title and description fields into the presenter's data object, then asks the
 * presenter to save the draft. The copy comes first so that the saved draft holds the text as it
 * is currently typed, not what was last copied.
 */
package action;

import android.view.View;

import com.product.show.ui.release_product.ReleaseProductActivity;

/**
 * The release screen's "save" option: keeps the draft (title, description, price, pictures) in the
 * presenter's preferences. The option is hidden on this screen, so it is reached only when shown.
 */
public class ProductOptionListener implements View.OnClickListener {
    public final ReleaseProductActivity activity;

    public ProductOptionListener(ReleaseProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.presenter.getData().title = activity.binding.titleEdit.getText().toString();
        activity.presenter.getData().description = activity.binding.contentEdit.getText().toString();
        activity.presenter.saveDraft();
    }
}
