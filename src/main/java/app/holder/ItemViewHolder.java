/*
 * Adds nothing to AddImageHolder. The type argument picks the add tile (1) or an image tile (0).
 */
package app.holder;

import android.view.View;

import app.feed.adapter.AddImageHolder;

/**
 * The image grid tile of NodeAdapter (type 1 the add tile, type 0 an image with its delete).
 */
public class ItemViewHolder extends AddImageHolder {
    public ItemViewHolder(View itemView, int type) {
        super(itemView, type);
    }
}
