/*
 * Builds the fixed row list of the Me page and lets callers find a row by type to fill it in
 * later. create sets each row's payload: the user for the header, menu entries for the two order
 * menus, and null for the counters and the shortcuts. find returns the first row of a given type,
 * and UserStats.from turns the server's counters into display strings.
 */
package model;

import java.util.ArrayList;
import java.util.List;

import app.market.UserInfo;

/**
 * The rows of the "我的" (Me) page, in order: profile header, counters, selling menu, buying menu,
 * address and wallet shortcuts. Each row is a {@link MultiTypeItem} whose type picks its layout and
 * holder in app.ui.MultiTypeListAdapter (type 0 is the header).
 */
public class MultiTypeGroup {
    /**
     * Type values match positions in create's list: header 0, counters 1, selling 2, buying 3,
     * shortcuts 4.
     */
    public static final int TYPE_USER_STATS = 1;
    public static final int TYPE_SELL_ORDER = 2;
    public static final int TYPE_BOUGHT_ORDER = 3;
    public static final int TYPE_ADDRESS_WALLET = 4;

    /** The selling menu, in the order of SellOrderHolder's routes (management 1, sold 2, management 2, sold 0). */
    public static final String[] SELL_TITLES = {"在售中", "待发货", "已下架", "我卖出的"};
    /** The buying menu, in the order of BoughtOrderHolder's routes (tabs 1, 2, 4, 5, 0). */
    public static final String[] BOUGHT_TITLES = {"待付款", "待发货", "待评价", "退款/售后", "全部订单"};

    /** One row: its type and its payload (UserInfo, UserStats, a list of MenuEntry, or null). */
    public static class MultiTypeItem {
        /**
         * find returns the first match, so each type should appear only once for find to reach its
         * row.
         */
        public int type;
        public Object items;

        public MultiTypeItem(int type, Object items) {
            this.type = type;
            this.items = items;
        }
    }

    /** One menu entry: icon drawable and title. */
    public static class MenuEntry {
        public int iconRes;
        public String title;

        public MenuEntry(int iconRes, String title) {
            this.iconRes = iconRes;
            this.title = title;
        }
    }

    /** The four counters as shown: 收藏, 历史浏览, 关注, 粉丝. */
    public static class UserStats {
        /**
         * Each counter defaults to "0", so a row built before data arrives shows zeros.
         */
        public String collect = "0";
        public String history = "0";
        public String follow = "0";
        public String fans = "0";

        /** The counters of a /api/myData reply; a missing counter shows 0. */
        public static UserStats from(app.market.UserStats data) {
            UserStats stats = new UserStats();
            // history is filled from the footprint counter and follow from the focus counter.
            stats.collect = orZero(data.getCollect());
            stats.history = orZero(data.getFootprint());
            stats.follow = orZero(data.getFocus());
            stats.fans = orZero(data.getFans());
            return stats;
        }

        private static String orZero(String value) {
            // Both null and "" become "0"; any other text, even non-numeric text, is shown as
            // given.
            return value == null || value.isEmpty() ? "0" : value;
        }
    }

    /** The rows for the given user; the counters stay empty until /api/myData answers. */
    public static List<MultiTypeItem> create(UserInfo userInfo) {
        List<MultiTypeItem> items = new ArrayList<>();
        items.add(new MultiTypeItem(0, userInfo));
        items.add(new MultiTypeItem(TYPE_USER_STATS, null));
        items.add(new MultiTypeItem(TYPE_SELL_ORDER, entries(SELL_TITLES)));
        items.add(new MultiTypeItem(TYPE_BOUGHT_ORDER, entries(BOUGHT_TITLES)));
        items.add(new MultiTypeItem(TYPE_ADDRESS_WALLET, null));
        return items;
    }

    /** The row of the given type, or null. */
    public static MultiTypeItem find(List<MultiTypeItem> items, int type) {
        // A null list yields null, the same as a missing type.
        if (items != null) {
            for (MultiTypeItem item : items) {
                if (item.type == type) {
                    return item;
                }
            }
        }
        return null;
    }

    private static ArrayList<MenuEntry> entries(String[] titles) {
        ArrayList<MenuEntry> entries = new ArrayList<>();
        for (String title : titles) {
            // Every entry gets the same drawable; only the titles differ.
            entries.add(new MenuEntry(com.product.show.R.drawable.ic_me_menu, title));
        }
        return entries;
    }
}
