/*
 * Declares the row actions of a published-product list by adapter position, plus updatePrice,
 * which takes the product itself rather than a position. The default menu methods forward
 * unchanged to onToggleTop, onOffShelf and onDelete, so an implementation supplies only the
 * abstract ones.
 */
package contract;

import app.market.ProductParcel;

/**
 * Presenter of the "我发布的" list (ProductListPresenter). The row views call it under the short
 * names; each maps onto the presenter's own action.
 */
public interface ProductListContract {
    void onPriceClick(int position);

    void onToggleTop(int position);

    void onEdit(int position);

    /** Takes an on-sale product down, or puts an off-shelf one back on sale. */
    void onOffShelf(int position);

    void loadItems(String type, boolean isLoadMore);

    void onDelete(int position);

    void updatePrice(int price, ProductParcel entity);

    /** Menu "置顶"/"取消置顶". */
    default void toggleTop(int position) {
        onToggleTop(position);
    }

    /** Menu "下架". */
    default void takeDown(int position) {
        onOffShelf(position);
    }

    /** Menu "删除". */
    default void deleteItem(int position) {
        onDelete(position);
    }
}
