/*
 * List row for one express company. It shows the company's name and, when tapped, returns the
 * selected company to the caller as the activity result and closes the list screen.
 */
package app.feed.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import binding.ChildViewBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.market.ExpressCompany;

import com.product.show.ui.activity.ExpressDeliveryListActivity;
import com.product.show.ui.activity.ShippingActivity;

import app.pay.CollectionUtils;

public class ExpressHolder extends BaseHolder<ExpressCompany, ExpressDeliveryListActivity> {
    public ChildViewBinding binding;

    public ExpressHolder(View itemView) {
        super(itemView);
        // The name view is required; if it is absent, the constructor throws NullPointerException
        // with the missing resource's name.
        TextView companyNameView = (TextView) CollectionUtils.findRequiredView(itemView, 2131362570);
        if (companyNameView == null) {
            String resourceName = itemView.getResources().getResourceName(2131362570);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new ChildViewBinding((ConstraintLayout) itemView, companyNameView);

    }

    @Override
    public void bind(ExpressCompany data, ExpressDeliveryListActivity activity, int position) {
        ((TextView)binding.child).setText(data.getCompanyName());
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The company is looked up again in the activity's list by the position captured
                // at bind time, not taken from the bound data.
                ExpressCompany expressCompany = activity.expressList.get(position);
                Intent intent= new Intent();
                intent.putExtra("data",expressCompany);
                // The chosen company travels under the extra key "data" with ShippingActivity's
                // result code, and finish hands it back to the launching screen.
                activity.setResult(ShippingActivity.EXPRESS_RESULT_CODE, intent);
                activity.finish();

            }
        });
    }

}
