/*
 * Flattens a tree of comment holders into one row list for a multi-type RecyclerView adapter. The
 * constructor registers one provider per row type, all sharing the screen's contract, and
 * getItemType picks the provider by asking each row for its own type. setItems walks the tree
 * depth first, so each node is followed by all its descendants before the next sibling. It then
 * hands the flat list to setList, which replaces what was shown.
 */
package adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.ArrayList;
import java.util.List;

import contract.ProductDetailContract;
import ec.CommentReplyFactory;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import kd.AuthorRowDelegate;
import kd.CommentRowDelegate;
import kd.EmptyRowDelegate;
import kd.ImageRowDelegate;
import kd.PriceRowDelegate;
import kd.ProductLinkRowDelegate;
import kd.RecyclerRowDelegate;
import kd.StatsRowDelegate;

/**
 * The product detail list: the product rows, then the comments, each followed by its replies.
 * Each row type is shown by its kd delegate.
 */
public class CommentAdapter extends BaseProviderMultiAdapter<MultiItemEntity> {

    public CommentAdapter(ProductDetailContract contract) {
        // Starts with no data; rows arrive later through setItems.
        super(null);
        addItemProvider(new AuthorRowDelegate(contract));
        addItemProvider(new PriceRowDelegate(contract));
        addItemProvider(new ImageRowDelegate(contract));
        addItemProvider(new StatsRowDelegate(contract));
        addItemProvider(new RecyclerRowDelegate(contract));
        addItemProvider(new EmptyRowDelegate(contract));
        addItemProvider(new ProductLinkRowDelegate(contract));
        addItemProvider(new CommentRowDelegate(contract));
    }

    @Override
    protected int getItemType(List<? extends MultiItemEntity> data, int position) {
        // The row's own getItemType decides which of the registered providers draws it.
        return data.get(position).getItemType();
    }

    /** Shows the rows, each comment followed by its replies. */
    public void setItems(List<CommentReplyFactory.CommentReplyHolder> items) {
        List<MultiItemEntity> rows = new ArrayList<>();
        // A null list shows an empty list instead of failing.
        if (items != null) {
            for (CommentReplyFactory.CommentReplyHolder item : items) {
                add(rows, item);
            }
        }
        setList(rows);
    }

    /** Same as setItems, after the tree changed. */
    @SuppressWarnings("unchecked")
    public void refreshList(List items) {
        // The raw List is passed on unchecked, so every element must be a CommentReplyHolder or
        // the loop in setItems throws ClassCastException.
        setItems(items);
    }

    /**
     * Builds a depth-first pre-order. For a comment A with replies B and C, where B has reply D,
     * the rows come out A, B, D, C.
     */
    static void add(List<MultiItemEntity> rows, CommentReplyFactory.CommentReplyHolder item) {
        rows.add(item);
        if (item.children != null) {
            // Every descendant at any depth is marked as a reply; only the holders passed directly
            // to setItems keep their own isReply value.
            for (Object child : item.children) {
                // A row under a comment is a reply to it, shown indented.
                ((CommentReplyFactory.CommentReplyHolder) child).isReply = true;
                add(rows, (CommentReplyFactory.CommentReplyHolder) child);
            }
        }
    }
}
