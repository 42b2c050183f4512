/*
 * A view binding for the negotiation history screen. It holds views that the caller has already
 * found, including the nested title bar binding, and hands them out through public fields.
 */
package historybinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.live.widget.VariedTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import binding.ViewBinding;
import titlebinding.TitleLayoutBinding;

/**
 * View binding of activity_negotiation_history (NegotiationHistoryActivity): the history list in
 * its refresh layout and the leave-a-message button.
 */
public final class NegotiationHistoryBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * A nested binding, so title bar views are reached through it rather than directly.
     */
    public final TitleLayoutBinding titleBinding;
    public final VariedTextView messageButton;
    public final RecyclerView historyList;
    public final SmartRefreshLayout refreshLayout;

    /**
     * Only stores the references; the caller supplies every view, and none are checked for null.
     */
    public NegotiationHistoryBinding(ConstraintLayout root, TitleLayoutBinding titleBinding, VariedTextView messageButton,
                                     RecyclerView historyList, SmartRefreshLayout refreshLayout) {
        this.root = root;
        this.titleBinding = titleBinding;
        this.messageButton = messageButton;
        this.historyList = historyList;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        // The same root passed to the constructor, as the ViewBinding contract requires.
        return root;
    }
}
