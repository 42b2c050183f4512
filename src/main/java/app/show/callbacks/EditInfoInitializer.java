/*
 * An Initializer whose constructor takes the edit-info activity but keeps nothing from it.
 */
package app.show.callbacks;

import app.setup.Initializer;
import com.product.show.ui.activity.EditInfoActivity;

public class EditInfoInitializer implements Initializer {

    public EditInfoInitializer(EditInfoActivity activity) {
    }
}
