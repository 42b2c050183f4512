/*
 * Binds the shop header's views by looking each one up under the given root with findViewById. A
 * missing id leaves its field null, and a null root makes bind throw NullPointerException.
 */
package app.databinding.shop;

import android.view.View;
import android.widget.TextView;

import com.live.widget.RoundImageView;
import com.product.show.R;

/** View binding of layout_shop_header: the other side's avatar and name, and the order status. */
public final class ShopHeaderBinding {
    public final View root;
    public final RoundImageView avatar;
    public final TextView shopName;
    public final TextView statusText;

    public ShopHeaderBinding(View root, RoundImageView avatar, TextView shopName, TextView statusText) {
        this.root = root;
        this.avatar = avatar;
        this.shopName = shopName;
        this.statusText = statusText;
    }

    public static ShopHeaderBinding bind(View root) {
        return new ShopHeaderBinding(root, root.findViewById(R.id.avatar), root.findViewById(R.id.shopName),
                root.findViewById(R.id.statusText));
    }
}
