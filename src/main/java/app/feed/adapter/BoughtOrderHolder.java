/*
 * Row of five buyer-order shortcuts. bind fills five child views with an icon and title from the
 * item's MenuEntry list, then attaches one shared listener. The listener works out which child was
 * tapped by comparing it against itemViews and opens the bought-order list route with that slot's
 * index. The order of views in itemViews, the entries in the list and the listener's branches must
 * line up.
 */
package app.feed.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.router.Router;

import com.youth.banner.R;

import model.MultiTypeGroup.MenuEntry;
import model.MultiTypeGroup.MultiTypeItem;

import java.util.ArrayList;
import java.util.List;

public class BoughtOrderHolder extends BaseHolder{
    /**
     * Matches by identity against itemViews, so each slot maps to a fixed index: slots 0 to 4 send
     * 1, 2, 4, 5 and 0. For example, a tap on the third child resolves the route with index=4. A
     * view not in the list does nothing.
     */
    public View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == itemViews.get(0)) {
                Router.getInstance()
                        .resolve(v.getContext(), "action_me_bought_order_list_product://index=" + 1)
                        .open();
            }else if (v == itemViews.get(1)) {
                Router.getInstance()
                        .resolve(v.getContext(), "action_me_bought_order_list_product://index=" + 2)
                        .open();
            }else if (v == itemViews.get(2)) {
                Router.getInstance()
                        .resolve(v.getContext(), "action_me_bought_order_list_product://index=" + 4)
                        .open();
            }else if (v == itemViews.get(3)) {
                Router.getInstance()
                        .resolve(v.getContext(), "action_me_bought_order_list_product://index=" + 5)
                        .open();
            }else if (v == itemViews.get(4)) {
                Router.getInstance()
                        .resolve(v.getContext(), "action_me_bought_order_list_product://index=" + 0)
                        .open();
            }
        }
    };

    /**
     * Filled in the constructor in slot order; bind and the listener both look views up by
     * position 0 to 4.
     */
    public List<View> itemViews;

    public BoughtOrderHolder(View itemView) {
        super(itemView);

        itemViews = new ArrayList<View>();

        itemViews.add(itemView.findViewById(2131362615));
        itemViews.add(itemView.findViewById(2131363044));
        itemViews.add(itemView.findViewById(2131362970));
        itemViews.add(itemView.findViewById(2131362300));
        itemViews.add(itemView.findViewById(2131362267));
    }

    @Override
    public void bind(Object data, Object param, int position) {
        MultiTypeItem type = (MultiTypeItem) data;
        ArrayList<MenuEntry> entries = (ArrayList<MenuEntry>) type.items;
        int icon;
        String label;
        // Exactly five entries are read, so the list must hold at least five or get throws
        // IndexOutOfBoundsException.
        for (int i = 0; i < 5; i++) {
            MenuEntry entry = entries.get(i);

            View itemView = itemViews.get(i);

            icon = entry.iconRes;
            label = entry.title;

            ImageView image = itemView.findViewById(R.id.icon);
            TextView text = itemView.findViewById(2131362570);

            text.setTextColor(Color.parseColor("#333333"));

            image.setImageResource(icon);
            text.setText(label);
        }
        // Listeners are reattached on every bind after the texts are set, and one listener
        // instance serves all five slots.
        itemViews.get(0).setOnClickListener(itemClickListener);
        itemViews.get(1).setOnClickListener(itemClickListener);
        itemViews.get(2).setOnClickListener(itemClickListener);
        itemViews.get(3).setOnClickListener(itemClickListener);
        itemViews.get(4).setOnClickListener(itemClickListener);
    }
}
