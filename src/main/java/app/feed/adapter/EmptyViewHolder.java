/*
 * A row holder whose bind does nothing, so the row shows only what its inflated layout already
 * holds.
 */
package app.feed.adapter;

import android.view.View;

public class EmptyViewHolder extends BaseHolder<Object, Object> {

    public EmptyViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Object item, Object listener, int position) {

    }

}
