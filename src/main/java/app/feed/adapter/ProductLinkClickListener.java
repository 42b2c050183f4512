/*
 * Opens the detail page for the node's source product, reading its id and title from node.source
 * at tap time rather than at construction.
 */
package app.feed.adapter;

import android.view.View;

import app.pay.LogConfig;
import app.tree.ChildNode;

public class ProductLinkClickListener implements View.OnClickListener {
    public final ChildNode node;

    public ProductLinkClickListener(ProductItemDelegate delegate, ChildNode node) {
        this.node = node;
    }

    @Override
    public void onClick(View v) {
        LogConfig.openProductDetail(v.getContext(), node.source.getProductId(), node.source.getTitle());
    }
}
