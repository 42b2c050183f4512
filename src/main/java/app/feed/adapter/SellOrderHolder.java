/*
 * Row of four seller shortcuts, built like the buyer row. bind fills four child views with an icon
 * and title from the item's MenuEntry list and attaches one shared listener. The listener maps the
 * tapped child to a route and index, alternating between product management and the sell-order
 * list.
 */
package app.feed.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.router.Router;

import com.youth.banner.R;

import model.MultiTypeGroup.MenuEntry;
import model.MultiTypeGroup.MultiTypeItem;

import java.util.ArrayList;
import java.util.List;

public class SellOrderHolder extends BaseHolder{
    /**
     * Slot to route: 0 opens product management with index=1, 1 the sell-order list with index=2,
     * 2 product management with index=2, and 3 the sell-order list with index=0. Other views are
     * ignored.
     */
    public View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == itemViews.get(0)) {
                Router.getInstance()
                        .resolve(v.getContext(), "action_product_management://index=" + 1)
                        .open();
            }else if (v == itemViews.get(1)) {
                Router.getInstance()
                        .resolve(v.getContext(), "action_me_sell_order_list_product://index=" + 2)
                        .open();
            }else if (v == itemViews.get(2)) {
                Router.getInstance()
                        .resolve(v.getContext(), "action_product_management://index=" + 2)
                        .open();
            }else if (v == itemViews.get(3)) {
                Router.getInstance()
                        .resolve(v.getContext(), "action_me_sell_order_list_product://index=" + 0)
                        .open();
            }
        }
    };

    /**
     * Filled in the constructor in slot order, and the listener's branches rely on that order.
     */
    public List<View> itemViews;

    public SellOrderHolder(View itemView) {
        super(itemView);

        itemViews = new ArrayList<View>();

        itemViews.add(itemView.findViewById(2131362615));
        itemViews.add(itemView.findViewById(2131363044));
        itemViews.add(itemView.findViewById(2131362970));
        itemViews.add(itemView.findViewById(2131362300));
    }

    @Override
    public void bind(Object data, Object param, int position) {
        MultiTypeItem type = (MultiTypeItem) data;
        ArrayList<MenuEntry> entries = (ArrayList<MenuEntry>) type.items;
        int icon;
        String label;
        // Reads exactly four entries, so a shorter list throws IndexOutOfBoundsException.
        for (int i = 0; i < 4; i++) {
            MenuEntry entry = entries.get(i);

            View itemView = itemViews.get(i);

            icon = entry.iconRes;
            label = entry.title;

            ImageView image = itemView.findViewById(R.id.icon);
            TextView text = itemView.findViewById(2131362570);

            image.setImageResource(icon);
            text.setText(label);
        }
        // The shared listener is reattached to each slot on every bind.
        itemViews.get(0).setOnClickListener(itemClickListener);
        itemViews.get(1).setOnClickListener(itemClickListener);
        itemViews.get(2).setOnClickListener(itemClickListener);
        itemViews.get(3).setOnClickListener(itemClickListener);
    }
}
