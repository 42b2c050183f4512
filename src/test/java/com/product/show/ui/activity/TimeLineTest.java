/*
 * Tests the browsing history: opening product detail pages records views, and the time-line screen
 * lists them under a date header, newest first. The rows helper flattens the adapter data into
 * date strings and product ids, so order checks become plain list comparisons. Reopening a product
 * and refreshing moves it back to the top, and tapping a row opens that product's preview route.
 */
package com.product.show.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.product.show.ui.product_details.ProductDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import app.product.presenter.ProductDetailsPresenter;
import app.router.Router;
import app.tree.ChildGroup;
import app.tree.ChildNode;
import backend.StandInTest;

/** "历史浏览": the products I opened, grouped by day, the last opened first. */
@RunWith(RobolectricTestRunner.class)
public class TimeLineTest extends StandInTest {

    @Test
    public void openedProductsAreListedUnderTodayLastOpenedFirstAndARowOpensTheProduct() throws Exception {
        String seller = register()[0];
        // push lists a product for the seller, register()[0], and returns its id.
        String lamp = push(seller, "台灯", 5000);
        String chair = push(seller, "椅子", 8000);
        // A second account logs in, so the history checked belongs to that account, not to the
        // seller.
        logIn(register());
        openDetails(lamp);
        openDetails(chair);

        Router.getInstance().resolve(app, "action_time_line://").open();
        Intent route = shadowOf(app).getNextStartedActivity();
        TimeLineActivity history = Robolectric.buildActivity(TimeLineActivity.class, route).setup().get();
        // Three rows: one header for today plus the two products.
        waitFor(() -> rows(history).size() == 3);
        // The header date is compared with LocalDate.now().toString(), the ISO form such as
        // 2024-05-01; chair, opened last, comes first.
        assertEquals(List.of(LocalDate.now().toString(), chair, lamp), rows(history));

        openDetails(lamp);
        history.refreshLayout.autoRefresh();
        // After lamp is opened again, the order flips to header, lamp, chair.
        waitFor(() -> rows(history).equals(List.of(LocalDate.now().toString(), lamp, chair)));

        // Robolectric does not lay out views by itself; measuring and laying out the list at a
        // fixed 1000 by 2000 creates the view holders that findViewHolderForAdapterPosition needs.
        history.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        history.recyclerView.layout(0, 0, 1000, 2000);
        // Position 2 is chair after the reorder, so its tap must carry chair's id.
        history.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals("action_product_details_preview", details.getData().getHost());
        assertEquals(chair, details.getStringExtra("product_id"));
    }

    /** Opens a product's detail page as a tap on it does, and waits for it to load. */
    private void openDetails(String id) {
        Intent intent = new Intent(app, ProductDetailsActivity.class).putExtra("product_id", id);
        ProductDetailsActivity page = Robolectric.buildActivity(ProductDetailsActivity.class, intent).setup().get();
        // Each open waits for the details to load before the next step, so the views happen in a
        // known order.
        waitFor(() -> ((ProductDetailsPresenter) page.presenter).productDetail != null);
    }

    /** The rows: a day header's date, or a product's id. */
    private static List<String> rows(TimeLineActivity history) {
        List<String> rows = new ArrayList<>();
        for (Object node : history.adapter.getData()) {
            // Any node that is not a ChildGroup is cast to ChildNode; another type would throw
            // ClassCastException.
            rows.add(node instanceof ChildGroup ? ((ChildGroup) node).source.getDate() : ((ChildNode) node).source.getProductId());
        }
        return rows;
    }
}
