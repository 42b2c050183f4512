/*
 * Forwards a tap on the add-image tile to the footer callback's onAddClick; the holder argument is
 * not kept.
 */
package app.feed.adapter;

import android.view.View;

import contract.FooterCallback;

public class AddImageClickListener implements View.OnClickListener {

    public final FooterCallback callback;

    public AddImageClickListener(AddImageHolder holder, FooterCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.onAddClick();
    }
}
