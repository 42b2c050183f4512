/*
 * Tests the release screen both for a new product and in edit mode, which is chosen by the
 * edit_product_id extra. Title, description and price go into the presenter's draft. Pictures come
 * from the gallery or from ImagePickResultHandler and are kept in draft.images together with a
 * trailing add tile. The release button saves the draft and finishes the activity, and the result
 * is checked through myPush or getEditProduct. setPrice goes through the price dialog, and tile
 * lays out the picture grid so holders can be found.
 */
package com.product.show.ui.product;

import backend.StandInTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.product.show.R;
import com.product.show.ui.release_product.ReleaseProductActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import app.market.Image;
import app.push.Controllers;
import draft.ProductDraft;
import picker.ImagePickResultHandler;
import productimage.Gallery;

/** Publishing a product and editing one of mine on the release screen. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseProductTest extends StandInTest {

    @Test
    public void publishesTitlePriceAndPickedImage() throws Exception {
        String[] me = logIn(register());
        ReleaseProductActivity activity = Robolectric.buildActivity(ReleaseProductActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.inputContent)).setText("复古台灯");
        ((EditText) activity.findViewById(R.id.inputTitle)).setText("用了半年，功能完好");
        // The price is entered in yuan and kept in cents, so "25.5" becomes 2550.
        setPrice(activity, "25.5");
        // The stored title below shows that inputContent carries the title and inputTitle the
        // description.
        assertEquals(2550, activity.presenter.getData().price);

        // The add tile opens the gallery; the user picks one photo there.
        Gallery.allowOpen();
        // Position 0 is the add tile while no picture is picked yet.
        tile(activity, 0).findViewById(R.id.photoPicker).performClick();
        Gallery.confirm(activity, Gallery.photo(activity, "lamp.jpg"));
        // One picked photo plus the add tile gives two entries in draft.images.
        waitFor(() -> activity.presenter.getData().images.size() == 2);

        activity.findViewById(R.id.release).performClick();
        // The activity finishes only after the save, so isFinishing marks that the product was
        // published.
        waitFor(activity::isFinishing);

        JsonObject product = call("myPush", me[0], "type", "0").getAsJsonObject().getAsJsonArray("list")
                .get(0).getAsJsonObject();
        assertEquals("复古台灯", product.get("title").getAsString());
        assertEquals(2550, product.get("price").getAsInt());
        // The cover's url ends with the picked file name.
        assertTrue(product.getAsJsonObject("cover").get("url").getAsString().endsWith("lamp.jpg"));
    }

    @Test
    public void editModeLoadsMyProductAndSavesTheChanges() throws Exception {
        String[] me = logIn(register());
        String id = push(me[0], "旧吉他", 30000);
        Intent intent = new Intent(app, ReleaseProductActivity.class).putExtra("edit_product_id", id);
        ReleaseProductActivity activity = Robolectric.buildActivity(ReleaseProductActivity.class, intent).setup().get();
        EditText title = activity.findViewById(R.id.inputContent);
        // Edit mode loads the product asynchronously, so the title field is polled until it holds
        // the stored title.
        waitFor(() -> "旧吉他".equals(title.getText().toString()));
        // In edit mode the release button reads 修改.
        assertEquals("修改", activity.binding.release.getText().toString());
        // contentEdit holds the stored description of the product pushed above.
        assertEquals("旧吉他，九成新", activity.binding.contentEdit.getText().toString());
        // The loaded picture and the add tile.
        assertEquals(2, activity.adapter.getItemCount());

        title.setText("旧吉他 送琴包");
        // "280" yuan is stored as 28000 cents.
        setPrice(activity, "280");
        activity.findViewById(R.id.release).performClick();
        waitFor(activity::isFinishing);

        JsonObject record = call("getEditProduct", me[0], "product_id", id).getAsJsonObject();
        assertEquals("旧吉他 送琴包", record.get("title").getAsString());
        assertEquals(28000, record.get("price").getAsInt());
        // The existing picture url is saved back unchanged.
        assertEquals("img/旧吉他", record.getAsJsonArray("images").get(0).getAsJsonObject().get("url").getAsString());
    }

    @Test
    public void savingAnEditOfAProductWithNinePicturesKeepsThemAll() throws Exception {
        String[] me = logIn(register());
        StringBuilder images = new StringBuilder("[");
        for (int i = 0; i < 9; i++) {
            // This builds a JSON array of nine image objects, img/p0 to img/p8, each 300 by 300.
            images.append(i == 0 ? "" : ",").append("{\"url\":\"img/p").append(i).append("\",\"width\":300,\"height\":300}");
        }
        String id = push(me[0], "九张图的相机", 50000, "images", images.append("]").toString());
        Intent intent = new Intent(app, ReleaseProductActivity.class).putExtra("edit_product_id", id);
        ReleaseProductActivity activity = Robolectric.buildActivity(ReleaseProductActivity.class, intent).setup().get();
        // Nine pictures is the limit, so the grid shows nine items and no add tile.
        waitFor(() -> activity.adapter.getItemCount() == 9);

        activity.findViewById(R.id.release).performClick();
        waitFor(activity::isFinishing);
        // Saving the edit must keep all nine pictures.
        assertEquals(9, call("getEditProduct", me[0], "product_id", id).getAsJsonObject().getAsJsonArray("images").size());
    }

    @Test
    public void aPriceBelowOneCentIsRefusedAndTheSheetStays() throws Exception {
        logIn(register());
        ReleaseProductActivity activity = Robolectric.buildActivity(ReleaseProductActivity.class).setup().get();
        // A price of "0" is below one cent and is refused.
        setPrice(activity, "0");
        // The price dialog stays open after the refused done click.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The draft price stays 0.
        assertEquals(0, activity.presenter.getData().price);
    }

    @Test
    public void theAddTileGoesAtNinePicturesAndComesBackOnDelete() throws Exception {
        logIn(register());
        ReleaseProductActivity activity = Robolectric.buildActivity(ReleaseProductActivity.class).setup().get();
        ProductDraft draft = activity.presenter.getData();
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            picked.add(Gallery.photo(activity, "p" + i + ".jpg"));
        }
        // The handler is driven directly with nine picked photos, bypassing the gallery.
        new ImagePickResultHandler(activity, draft).onResult(picked);
        idle();
        assertEquals(9, activity.adapter.getItemCount());
        // With nine pictures the add tile is taken out of draft.images.
        assertFalse(draft.images.contains(draft.addButton));

        tile(activity, 0).findViewById(R.id.delete).performClick();
        idle();
        // Deleting one picture leaves eight, and the add tile comes back as the ninth item.
        assertEquals(9, activity.adapter.getItemCount());
        Image last = draft.images.get(draft.images.size() - 1);
        // The restored add tile is the last image and has kind -1.
        assertEquals(-1, last.kind);
    }

    @Test
    public void locationKeepsItsLabelWithoutAFixAndShowsTheCityWithOne() {
        logIn(register());
        // Privacy consent is granted first, since location is only looked up once it is allowed.
        Controllers.getInstance().getPrivacyController().setPrivacyAllowed(true);
        idle();
        try {
            ReleaseProductActivity activity = Robolectric.buildActivity(ReleaseProductActivity.class).setup().get();
            // With no position available the label keeps its default text.
            activity.binding.location.performClick(); // the device has no position
            idle();
            assertEquals("添加位置", activity.binding.location.getText().toString());

            // These system properties supply the position, adcode and city that the next tap picks
            // up.
            System.setProperty("productshow.latitude", "30.5728");
            System.setProperty("productshow.longitude", "104.0668");
            System.setProperty("productshow.adcode", "510104");
            System.setProperty("productshow.city", "成都市");
            activity.binding.location.performClick();
            idle();
            assertEquals("成都市", activity.binding.location.getText().toString());
            // Besides the city label, the draft records the adcode.
            assertEquals("510104", activity.presenter.getData().adcode);
        } finally {
            // The finally block resets consent and clears the properties so other tests start with
            // no location.
            Controllers.getInstance().getPrivacyController().setPrivacyAllowed(false);
            for (String name : new String[]{"latitude", "longitude", "adcode", "city"}) {
                System.clearProperty("productshow." + name);
            }
        }
    }

    private static void setPrice(ReleaseProductActivity activity, String yuan) {
        activity.findViewById(R.id.setPrice).performClick();
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.inputPrice)).setText(yuan);
        sheet.findViewById(R.id.done).performClick();
        idle();
    }

    private static View tile(ReleaseProductActivity activity, int position) {
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(R.id.productImageList);
        // measure(0, 0) means UNSPECIFIED on both axes, so the grid sizes itself before being laid
        // out in a 1000x2000 box.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
