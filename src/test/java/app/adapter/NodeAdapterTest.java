/*
 * Checks the image grid adapter under Robolectric. With two images the grid has a third, add tile;
 * clicking it calls the binder's openImagePicker, and the second image's delete calls removeImage
 * with position 1. The calls list records, in order, what the anonymous ViewBinder receives. It
 * then checks item limits: NodeAdapter stops at three entries once it holds three images, while
 * LimitedNodeAdapter still shows an add tile.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binder.ViewBinder;
import app.market.Image;

import com.product.show.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The refund screens' image grid: an add tile after the images until the limit, and each image's
 * delete reporting its position.
 */
@RunWith(RobolectricTestRunner.class)
public class NodeAdapterTest {

    final List<String> calls = new ArrayList<>();

    final ViewBinder owner = new ViewBinder() {
        @Override
        public void openImagePicker() {
            calls.add("pick");
        }

        @Override
        public void removeImage(int position) {
            calls.add("remove " + position);
        }
    };

    @Test
    public void addTileOpensPickerAndDeleteRemovesThatImage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NodeAdapter adapter = new NodeAdapter();
        // The binder and items are set straight on the fields; items must be a mutable list
        // because the test adds to it later.
        adapter.binder = owner;
        adapter.items = new ArrayList<>();
        adapter.items.add(new Image("a.jpg", 10, 10));
        adapter.items.add(new Image("b.jpg", 10, 10));
        // Two images plus the add tile give 3.
        assertEquals(3, adapter.getItemCount());

        FrameLayout parent = new FrameLayout(activity);
        // The view type of position 2 selects the add-tile layout, which is why this holder has a
        // photoPicker view.
        RecyclerView.ViewHolder addTile = adapter.onCreateViewHolder(parent, adapter.getItemViewType(2));
        adapter.onBindViewHolder(addTile, 2);
        // performClick runs the listener at once, so "pick" is recorded before the delete below.
        addTile.itemView.findViewById(R.id.photoPicker).performClick();

        RecyclerView.ViewHolder second = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1));
        adapter.onBindViewHolder(second, 1);
        second.itemView.findViewById(R.id.delete).performClick();

        assertEquals(List.of("pick", "remove 1"), calls);

        // Three images fill NodeAdapter; LimitedNodeAdapter keeps the add tile until nine.
        adapter.items.add(new Image("c.jpg", 10, 10));
        assertEquals(3, adapter.getItemCount());
        LimitedNodeAdapter limited = new LimitedNodeAdapter();
        limited.items = adapter.items;
        // The same three images give four items, because this adapter keeps the add tile below
        // nine.
        assertEquals(4, limited.getItemCount());
    }
}
