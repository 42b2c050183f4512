/*
 * Shows moment comments as a node tree with a single row provider, a MomentCommentHolder that
 * receives the comment callback.
 */
package app.ui;

import java.util.List;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import app.feed.adapter.MomentCommentHolder;
import contract.CommentContract;

public class MomentCommentAdapter extends BaseNodeAdapter {

    public MomentCommentAdapter(CommentContract callback) {
        // The callback goes to the single MomentCommentHolder built here.
        addItemProvider(new MomentCommentHolder(callback));
    }

    /** Shows the comment rows, each followed by its replies. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setItems(List items) {
        // setList replaces all current data with the given list. The raw list type lets callers
        // pass any list of nodes.
        setList(items);
    }

    @Override
    protected int getItemType(@NonNull List<? extends BaseNode> list, int position) {
        // One type for every node means rows are never told apart by type.
        return 0; // 所有item类型都为0
    }
}
