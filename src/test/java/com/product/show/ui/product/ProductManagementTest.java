/*
 * Tests the screen that lists the user's own products in tabs, one list fragment per tab, and the
 * row actions. Those actions are the popup menu, a price tap that opens a price dialog, delete,
 * relist, and a tap that opens the edit route. start opens the activity on a tab index, page finds
 * that tab's fragment by its pager tag, and row lays the list out before looking up a holder.
 * Results are checked on screen through the adapter's titles and prices, and on the stored side
 * through myPush lists filtered by a type code.
 */
package com.product.show.ui.product;

import backend.StandInTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.product.show.R;
import com.product.show.ui.product_and_order_management.my_product_management.MyProductManagementActivity;
import com.product.show.widget_view.PriceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.productlist.ProductListFragment;

/** "我发布的": my products by state, and what the row actions do to them. */
@RunWith(RobolectricTestRunner.class)
public class ProductManagementTest extends StandInTest {

    @Test
    public void listsMyProductsAndTakesDownRepricesAndDeletes() throws Exception {
        String[] me = logIn(register());
        String lamp = push(me[0], "台灯", 5000);
        String guitar = push(me[0], "吉他", 30000);
        // A product of another user is published so the list is seen to hold only the logged-in
        // user's two.
        push(register()[0], "别人的相机", 100000);

        MyProductManagementActivity activity = start(0);
        ProductListFragment all = page(activity, 0);
        waitFor(() -> titles(all).size() == 2);
        // The newest product comes first.
        assertEquals(List.of("吉他", "台灯"), titles(all));
        // 30000 cents is displayed as "300.00".
        assertEquals("300.00", priceText(all, 0));

        // Menu of the on-sale guitar → 下架.
        row(all, 0).findViewById(R.id.menu_action).performClick();
        // The menu may be a popup window or a dialog; choose looks for the entry text in whichever
        // is showing.
        choose("下架");
        waitFor(() -> titles(all).equals(List.of("台灯")));
        // After 下架 the guitar leaves the 全部 list, and the type "3" query returns exactly the
        // guitar.
        assertEquals(List.of(guitar), ids(call("myPush", me[0], "type", "3")));

        // A tap on the lamp's price: a new price reloads the list.
        row(all, 0).findViewById(R.id.price).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.inputPrice)).setText("45");
        sheet.findViewById(R.id.done).performClick();
        // The reload brings every state back into 全部: the guitar (off shelf) first, then the lamp.
        waitFor(() -> titles(all).size() == 2 && "45.00".equals(priceText(all, 1)));

        // The 下架 tab shows the guitar with its delete button.
        MyProductManagementActivity offShelf = start(2);
        // The fragment for tab 2 is found by its tag "f2" in the new activity opened on that tab.
        ProductListFragment taken = page(offShelf, 2);
        waitFor(() -> titles(taken).equals(List.of("吉他")));
        row(taken, 0).findViewById(R.id.delete).performClick();
        waitFor(() -> titles(taken).isEmpty());
        // Only the lamp is left in the type "0" query once the guitar is deleted.
        assertEquals(List.of(lamp), ids(call("myPush", me[0], "type", "0")));
    }

    @Test
    public void relistPutsAnOffShelfProductBackAndTappingItOpensEdit() throws Exception {
        String[] me = logIn(register());
        String id = push(me[0], "自行车", 20000);
        // The type "1" change puts the product in the off-shelf tab before the screen opens.
        call("modifyProduct", me[0], "product_id", id, "type", "1");

        MyProductManagementActivity activity = start(2);
        ProductListFragment taken = page(activity, 2);
        waitFor(() -> titles(taken).size() == 1);
        row(taken, 0).performClick();
        // A tap on the row body does not relist; it starts the release route in edit mode with the
        // product's id as edit_product_id.
        Intent edit = shadowOf(app).getNextStartedActivity();
        assertEquals("action_product_release", edit.getData().getHost());
        assertEquals(id, edit.getStringExtra("edit_product_id"));

        row(taken, 0).findViewById(R.id.relist).performClick();
        // Relist removes the row from the off-shelf tab, and the product then shows up under type
        // "1" in myPush.
        waitFor(() -> titles(taken).isEmpty());
        assertEquals(List.of(id), ids(call("myPush", me[0], "type", "1")));
    }

    @Test
    public void rowsRelistedOrDeletedInQuickSuccessionAreTheOnesThatGo() throws Exception {
        String[] me = logIn(register());
        for (String title : new String[]{"台灯", "吉他", "相机", "手表"}) {
            call("modifyProduct", me[0], "product_id", push(me[0], title, 1000), "type", "1");
        }
        ProductListFragment taken = page(start(2), 2);
        waitFor(() -> titles(taken).size() == 4);
        // Four products, newest first, so row 0 is 手表 and row 1 is 相机.
        assertEquals(List.of("手表", "相机", "吉他", "台灯"), titles(taken));

        // The second tap lands after the first answer has come back but before the list took it.
        row(taken, 0).findViewById(R.id.relist).performClick();
        // The 300 ms pause lets the first request return before the second tap. The test then
        // checks that the row taken out is the one tapped, not whatever the adapter later shifted
        // into position 1.
        Thread.sleep(300);
        row(taken, 1).findViewById(R.id.relist).performClick();
        waitFor(() -> titles(taken).size() == 2);
        // 手表 and 相机 are the ones relisted, so 吉他 and 台灯 remain in that order.
        assertEquals(List.of("吉他", "台灯"), titles(taken));

        row(taken, 0).findViewById(R.id.delete).performClick();
        Thread.sleep(300);
        row(taken, 1).findViewById(R.id.delete).performClick();
        waitFor(() -> titles(taken).isEmpty());
        // The two deleted products are gone, and the two relisted earlier are the only ones under
        // type "0".
        assertEquals(2, ids(call("myPush", me[0], "type", "0")).size());
    }

    private MyProductManagementActivity start(int index) {
        Intent intent = new Intent(app, MyProductManagementActivity.class).putExtra("index", index);
        MyProductManagementActivity activity = Robolectric.buildActivity(MyProductManagementActivity.class, intent).setup().get();
        // idle lets the pager create its fragments before page looks them up by tag.
        idle();
        return activity;
    }

    private static ProductListFragment page(MyProductManagementActivity activity, int position) {
        // FragmentStateAdapter tags each fragment "f" plus its item id, which by default is the
        // position.
        ProductListFragment f = (ProductListFragment) activity.getSupportFragmentManager().findFragmentByTag("f" + position);
        waitFor(() -> f.getView() != null);
        return f;
    }

    private static View row(ProductListFragment f, int position) {
        layout(f.recyclerView);
        return f.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> titles(ProductListFragment f) {
        List<String> titles = new ArrayList<>();
        // items is null before the first load arrives, and the method then returns an empty list
        // rather than throwing.
        if (f.adapter.items != null) {
            for (int i = 0; i < f.adapter.getItemCount(); i++) {
                titles.add(f.adapter.items.get(i).getTitle());
            }
        }
        return titles;
    }

    private static String priceText(ProductListFragment f, int position) {
        // It returns null when the row does not exist yet, so a waiting caller sees false and
        // keeps waiting.
        if (f.adapter.getItemCount() <= position) {
            return null;
        }
        return ((PriceView) row(f, position).findViewById(R.id.price)).getPrice().getText().toString();
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
    }

    /** Taps the entry of the popup menu on screen. */
    private void choose(String text) {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        // If no popup window is showing, the entry is searched in the latest dialog's decor view
        // instead.
        View root = popup != null && popup.isShowing() ? popup.getContentView() : ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(root, text).performClick();
        idle();
    }

    private static View find(View view, String text) {
        // contentEquals compares characters, so a styled or spanned label still matches the plain
        // text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // The search is depth first and returns the first match, so an identical label
                // earlier in the tree would win.
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<String> ids(com.google.gson.JsonElement page) {
        List<String> ids = new ArrayList<>();
        JsonArray list = page.getAsJsonObject().getAsJsonArray("list");
        // Only product_id is taken from each entry of the page's "list" array, in the order
        // returned.
        list.forEach(e -> ids.add(e.getAsJsonObject().get("product_id").getAsString()));
        return ids;
    }
}
