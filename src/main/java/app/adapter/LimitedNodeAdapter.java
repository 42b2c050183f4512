/*
 * Raises the item threshold for the extra trailing slot from three to nine; everything else works
 * as in NodeAdapter.
 */
package app.adapter;

import app.pay.CollectionUtils;

public class LimitedNodeAdapter extends NodeAdapter {
    @Override
    public int getItemCount() {
        if (CollectionUtils.size(items) < 9) {
            return CollectionUtils.size(items) + 1;
        }
        return CollectionUtils.size(items);
    }
}
