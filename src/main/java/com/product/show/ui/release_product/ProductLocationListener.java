/*
 * Click handler for the product form that requests a position from the shared location controller.
 * On a zero result code, it stores the first location's area code in the product draft's adcode
 * field and shows that location's city in the location text.
 */
package com.product.show.ui.release_product;

import android.view.View;

import com.amap.api.location.AMapLocation;

import callback.ResultCallback;

import app.push.Controllers;

public class ProductLocationListener implements View.OnClickListener {
    public final ReleaseProductActivity activity;

    public ProductLocationListener(ReleaseProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Controllers.getInstance().getLocationController().requestLocation(new ResultCallback<AMapLocation>() {
            @Override
            public void onResult(int code, AMapLocation[] results) {
                AMapLocation[] locations = (AMapLocation[]) results;
                // Any non-zero code is ignored, so a failed lookup keeps the earlier draft value
                // and label. A zero code assumes at least one location was returned.
                if (code == 0) {
                    activity.presenter.getData().adcode = locations[0].getAdCode();
                    activity.binding.location.setText(locations[0].getCity());
                }
            }
        });
    }
}
