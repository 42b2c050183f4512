/*
 * A Configurator that only holds the edit-info activity it was built with, in a public final
 * field.
 */
package app.show.callbacks;

import app.setup.Configurator;
import com.product.show.ui.activity.EditInfoActivity;

public class EditInfoBinding implements Configurator {

    public final EditInfoActivity activity;

    public EditInfoBinding(EditInfoActivity activity) {
        this.activity = activity;
    }
}
