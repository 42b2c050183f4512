/*
 * On tap, reports the stored image index to the footer callback through onImageClick; the index is
 * fixed when the listener is created.
 */
package app.feed.adapter;

import android.view.View;

import contract.FooterCallback;

public class ImageClickListener implements View.OnClickListener {

    public final FooterCallback callback;

    public final int index;

    public ImageClickListener(AddImageHolder holder, FooterCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        callback.onImageClick(index);
    }
}
