package app.ui;

import java.util.List;

import androidx.annotation.NonNull;

import app.feed.adapter.MomentHolder;
import contract.CommentContract;

public class SingleTypeDelegateAdapter extends e5.a_2 {

    public SingleTypeDelegateAdapter(CommentContract callback) {
        // The callback goes to the single MomentHolder built here.
        g(new MomentHolder(callback));
    }

    /** Shows the comment rows, each followed by its replies. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setItems(List items) {
        setList(items);
    }

    @Override
    public int e(@NonNull List<? extends f5.b_2> list, int position) {
        return 0; // 所有item类型都为0
    }
}
