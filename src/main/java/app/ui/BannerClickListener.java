/*
 * Click handler attached to each banner image; it keeps the adapter it was built with and, on
 * click, only requires that adapter to be non-null.
 */
package app.ui;

import android.view.View;

import app.market.Image;

import java.util.Objects;

public class BannerClickListener implements View.OnClickListener {

    public final BannerImageAdapter adapter;

    public BannerClickListener(BannerImageAdapter adapter, final int position, final Image item) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Objects.requireNonNull(this.adapter);
    }
}
