/*
 * Click listener built around the report screen, which it keeps in a public final field.
 */
package app.show.callbacks;

import android.view.View;

import com.product.show.ui.activity.ReportActivity;

public class ReportClickListener implements View.OnClickListener {

    public final ReportActivity activity;

    public ReportClickListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
