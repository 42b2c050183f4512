/*
 * Checks the collected-products screen end to end. A seller publishes three products, and a second
 * user collects two of them, then sends a type "1" collect call for the chair. The list must end
 * up holding only the lamp. Tapping the lamp's card must start the product preview route with the
 * lamp's id. The card helper forces a layout, because the fragment's RecyclerView binds no rows
 * without one.
 */
package com.product.show.ui.product;

import backend.StandInTest;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.product.show.R;
import com.product.show.ui.activity.CollectProductActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import collect.CollectProductFragment;

/** "收藏": the products I collected. */
@RunWith(RobolectricTestRunner.class)
public class CollectProductTest extends StandInTest {

    @Test
    public void showsMyCollectedProductsAndOpensOne() throws Exception {
        String[] seller = register();
        String lamp = push(seller[0], "台灯", 5000);
        String chair = push(seller[0], "椅子", 8000);
        push(seller[0], "桌子", 9000);
        String[] me = logIn(register());
        call("collectProduct", me[0], "product_id", lamp, "type", "0");
        call("collectProduct", me[0], "product_id", chair, "type", "0");
        // This repeats the chair with type "1" after its type "0" call, and the list below must
        // hold exactly one card, so this call has to take the chair back out of the collection.
        call("collectProduct", me[0], "product_id", chair, "type", "1");

        CollectProductActivity activity = Robolectric.buildActivity(CollectProductActivity.class).setup().get();
        CollectProductFragment list = (CollectProductFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
        // The fragment fills its adapter after its own load returns, so the test waits for the
        // count instead of reading it once.
        waitFor(() -> list.adapter.getItemCount() == 1);
        View card = card(list, 0);
        assertEquals("台灯", ((TextView) card.findViewById(R.id.product_title)).getText().toString());

        card.performClick();
        // The card's click does not open an activity directly; it starts an intent whose data host
        // names the preview route and whose extras carry the product id.
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals("action_product_details_preview", details.getData().getHost());
        assertEquals(lamp, details.getStringExtra("product_id"));
    }

    private static View card(CollectProductFragment list, int position) {
        // RecyclerView creates no view holders until it is measured and laid out. A fixed
        // 1000x2000 box is enough for the first card, so the holder lookup below is non-null for
        // position 0.
        list.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.recyclerView.layout(0, 0, 1000, 2000);
        return list.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }
}
