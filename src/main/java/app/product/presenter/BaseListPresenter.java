/*
 * Shared base for paged user lists. It holds the list view, the user id and the paging cursor that
 * subclasses read and write, and wraps raw rows in ValueHolder items for display.
 */
package app.product.presenter;

import app.market.ValueHolder;
import app.pay.CollectionUtils;
import contract.BaseListContract;
import contract.ListContract;

import java.util.ArrayList;
import java.util.List;

public class BaseListPresenter implements BaseListContract {
    public ListContract view;
    public String uid;
    /**
     * Cursor from the last successful page; subclasses send it back as page_info on a load-more.
     */
    public String pageInfo;
    public BaseListPresenter(ListContract view, String uid) {
        this.view = view;
        this.uid = uid;
    }

    @Override
    public void loadData() {

    }

    @Override
    public String getUid() {
        // A null id is returned as an empty string.
        return uid == null ? "" : uid;
    }

    /** The row kind is the list's own: "1" trade log, "5" my follows, "6" my fans. */
    @Override
    public String getType() {
        return view == null ? "" : view.getType();
    }

    public List<ValueHolder> toItems(List<? extends Object> data) {
        List<ValueHolder> items = new ArrayList<>();
        // Null or empty input yields an empty list; otherwise there is one holder per row, in the
        // same order.
        if (!CollectionUtils.isEmpty(data)) {
            for (int i = 0, size = data.size(); i < size; i++) {
                ValueHolder holder = new ValueHolder();
                holder.value = data.get(i);
                items.add(holder);
            }
        }
        return items;
    }
    public boolean hasView() {
        return view != null;
    }

    @Override
    public void onDestroy() {

    }
}
