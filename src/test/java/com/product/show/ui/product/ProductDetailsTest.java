/*
 * Drives the product detail page against products and comments created through call(). The product
 * picture and the comments share one adapter, told apart by item type. The helpers open the page
 * and wait for both the detail and the first message page to load. They send text through the
 * latest input dialog, and they read comment texts in adapter order, which is how reply placement
 * is checked. The tests cover liking and collecting, how replies are nested and ordered, loading
 * more replies, opening from a deep link, and the keyboard state when the input closes.
 */
package com.product.show.ui.product;

import backend.StandInTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.product.show.R;
import com.product.show.ui.product_details.ProductDetailsActivity;
import com.product.show.widget_view.PriceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.product.presenter.ProductDetailsPresenter;
import app.router.Router;
import ec.CommentReplyFactory;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import ic.MessageItem;

/** The product detail page: the product, like, collect, and comments with replies. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailsTest extends StandInTest {

    @Test
    public void showsTheProductAndLikesCollectsAndComments() throws Exception {
        String[] seller = register();
        String id = push(seller[0], "老式相机", 12345);
        String[] me = logIn(register());
        ProductDetailsActivity activity = open(id);
        // The presenter holds the loaded state; productDetail is what the like and collect waits
        // below poll.
        ProductDetailsPresenter presenter = (ProductDetailsPresenter) activity.presenter;

        assertEquals("老式相机", ((TextView) activity.findViewById(R.id.actionTitle)).getText().toString());
        // push stored 12345 as cents, and the detail exposes it as the yuan string "123.45".
        assertEquals("123.45", presenter.productDetail.getProductInfo().getPrice());
        // The picture is a row of the comment adapter itself, so it must be counted by type and
        // skipped when reading comments.
        assertEquals(1, rows(activity, CommentReplyFactory.IMAGE));
        // A logged-in visitor who is not the seller gets the like, collect and comment bar.
        assertEquals(View.VISIBLE, activity.binding.bottomBar.getVisibility());

        activity.binding.likeButton.performClick();
        waitFor(() -> presenter.productDetail.getIsLike() == 1);
        activity.binding.collectButton.getRoot().performClick();
        waitFor(() -> presenter.productDetail.getIsCollect() == 1);
        // The page's state is confirmed on the stored side as well: one like, and is_collect set
        // for this user.
        JsonObject detail = call("productDetail", me[0], "product_id", id).getAsJsonObject();
        assertEquals("1", detail.getAsJsonObject("product_info").get("likes").getAsString());
        assertEquals(1, detail.get("is_collect").getAsInt());

        activity.binding.commentInput.performClick();
        // The click on commentInput opened a dialog; send writes into the latest dialog and
        // presses its done button.
        send("还在吗？");
        waitFor(() -> comments(activity).equals(List.of("还在吗？")));
        // getMoreMessage is called with a null user, so reading the stored comments needs no
        // login.
        JsonArray stored = call("getMoreMessage", null, "product_id", id).getAsJsonObject().getAsJsonArray("list");
        assertEquals("还在吗？", stored.get(0).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void aReplyGoesUnderItsCommentAndTheSellerSeesNoBottomBar() throws Exception {
        String[] seller = register();
        String id = push(seller[0], "书架", 6000);
        String[] buyer = register();
        call("addComment", buyer[0], "product_id", id, "content", "能便宜吗");
        logIn(seller);
        ProductDetailsActivity activity = open(id);
        waitFor(() -> comments(activity).size() == 1);
        // The seller viewing their own product gets no bottom bar.
        assertEquals(View.GONE, activity.binding.bottomBar.getVisibility());

        // A tap on the comment answers it.
        CommentReplyFactory.CommentReplyHolder comment = commentRows(activity).get(0);
        ((ProductDetailsPresenter) activity.presenter).startReply(comment, 0, comment.commentId, null);
        // After startReply, the next send is posted as a reply to that comment id, not as a new
        // top-level comment.
        send("最低五十");
        // The reply appears as a COMMENT-type row right after its parent comment, and isReply
        // marks it as nested.
        waitFor(() -> comments(activity).equals(List.of("能便宜吗", "最低五十")));
        assertTrue(commentRows(activity).get(1).isReply);

        // On the stored side the reply sits in the first thread's reply_list, not as a second
        // entry of list.
        JsonObject thread = call("getMoreMessage", null, "product_id", id).getAsJsonObject()
                .getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("最低五十", thread.getAsJsonArray("reply_list").get(0).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void repliesToRepliesSentOnThePageAreShownAndStoredInTheThread() throws Exception {
        String[] seller = register();
        String id = push(seller[0], "台灯", 4000);
        // register()[0] makes a fresh buyer whose only role is to author the first comment.
        call("addComment", register()[0], "product_id", id, "content", "能便宜吗");
        logIn(seller);
        ProductDetailsActivity activity = open(id);
        waitFor(() -> comments(activity).size() == 1);

        // Each answer taps the row sent just before it.
        tap(activity, commentRows(activity).get(0));
        send("最低五十");
        waitFor(() -> comments(activity).equals(List.of("能便宜吗", "最低五十")));
        // Row 1 is now the seller's first reply, so this answers a reply rather than the top-level
        // comment.
        tap(activity, commentRows(activity).get(1));
        send("四十五也行");
        // The newest reply is inserted directly under the top-level comment, ahead of older
        // replies, so the order becomes comment, 四十五也行, 最低五十.
        waitFor(() -> comments(activity).equals(List.of("能便宜吗", "四十五也行", "最低五十")));
        tap(activity, commentRows(activity).get(1));
        send("再送个灯泡");
        // Tapping row 1 again hits 四十五也行, and the new text again lands at index 1, pushing the
        // earlier replies down.
        waitFor(() -> comments(activity).equals(List.of("能便宜吗", "再送个灯泡", "四十五也行", "最低五十")));

        JsonArray stored = call("getMoreMessage", null, "product_id", id).getAsJsonObject().getAsJsonArray("list");
        // Every reply, including a reply to a reply, stays in the one top-level thread.
        assertEquals(1, stored.size());
    }

    @Test
    public void aCommentShowsTwoRepliesAndLoadsTheRestOnDemand() throws Exception {
        String[] seller = register();
        String id = push(seller[0], "鱼缸", 3000);
        // The comment_id returned by the first addComment call is what ties the three later calls
        // to it as replies.
        String comment = call("addComment", seller[0], "product_id", id, "content", "包邮").getAsJsonObject()
                .get("comment_id").getAsString();
        for (String reply : new String[]{"一", "二", "三"}) {
            call("addComment", seller[0], "product_id", id, "comment_id", comment, "content", reply);
        }
        logIn(register());
        ProductDetailsActivity activity = open(id);
        // Only the comment and its first two replies are shown at first; 三 is held back.
        waitFor(() -> comments(activity).equals(List.of("包邮", "一", "二")));

        RecyclerView list = laidOut(activity);
        // commentRows counts only COMMENT rows, but the picture row precedes them in the adapter,
        // so indexOf on the full data gives the real adapter position of reply 二.
        int last = activity.commentAdapter.getData().indexOf(commentRows(activity).get(2));
        // The load-more link sits on the last shown reply of the thread.
        View more = list.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.loadMoreReplyMessage);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        // The click fetches the remaining reply and appends it after 二.
        waitFor(() -> comments(activity).equals(List.of("包邮", "一", "二", "三")));
    }

    @Test
    public void aLoggedOutUserSeesTheProductFromItsDeepLink() throws Exception {
        String id = push(register()[0], "旧台灯", 4500);
        // The router resolves the link text into an intent whose extras come from the key=value
        // pairs after "://".
        Router.getInstance().resolve(app, "action_product_details_preview://product_id=" + id + "&product_title=旧台灯").open();
        Intent route = shadowOf(app).getNextStartedActivity();
        // The activity is built from the very intent the router started, so it sees only what the
        // link carried, with no login in this test.
        ProductDetailsActivity activity = Robolectric.buildActivity(ProductDetailsActivity.class, route).setup().get();
        // The page is not opened through open(), so the wait here is for the detail and the
        // picture row instead of the message page.
        waitFor(() -> ((ProductDetailsPresenter) activity.presenter).productDetail != null && rows(activity, CommentReplyFactory.IMAGE) == 1);

        assertEquals("旧台灯", ((TextView) activity.findViewById(R.id.actionTitle)).getText().toString());
        RecyclerView list = laidOut(activity);
        PriceView price = list.findViewById(R.id.price);
        // 4500 cents is shown as "45.00" in the price view inside the list's picture row.
        assertEquals("45.00", price.getPrice().getText().toString());
        // The bottom bar still shows for a logged-out visitor; only the seller loses it.
        assertEquals(View.VISIBLE, activity.binding.bottomBar.getVisibility());
    }

    @Test
    public void aKeyboardHiddenByTheUserStaysHiddenWhenTheCommentInputCloses() {
        String id = push(register()[0], "台灯", 2000);
        logIn(register());
        ProductDetailsActivity activity = open(id);
        activity.binding.commentInput.performClick();
        // The keyboard is shown shortly after the input opens, so the main looper is advanced 150
        // ms before checking it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        InputMethodManager imm = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        // The back key hides the keyboard, then a tap outside closes the input.
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        // Cancelling the dialog stands for the tap outside; the keyboard, already hidden, must not
        // be raised again as the input closes.
        ShadowDialog.getLatestDialog().cancel();
        idle();
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    private ProductDetailsActivity open(String id) {
        // Every page opened here carries the title extra "老式相机", whatever the product is called.
        Intent intent = new Intent(app, ProductDetailsActivity.class).putExtra("product_id", id).putExtra("product_title", "老式相机");
        ProductDetailsActivity activity = Robolectric.buildActivity(ProductDetailsActivity.class, intent).setup().get();
        // Both loads are independent and asynchronous, and tests read the comment rows right away,
        // so both fields must be set before returning.
        waitFor(() -> ((ProductDetailsPresenter) activity.presenter).productDetail != null
                && ((ProductDetailsPresenter) activity.presenter).messagePage != null);
        return activity;
    }

    /** Taps a comment row, which opens the input to answer it. */
    private static void tap(ProductDetailsActivity activity, CommentReplyFactory.CommentReplyHolder row) {
        // The row is located by identity in the adapter data, so the position stays correct even
        // when the picture row and earlier replies come before it.
        laidOut(activity).findViewHolderForAdapterPosition(activity.commentAdapter.getData().indexOf(row)).itemView.performClick();
    }

    /** The comment list, measured and laid out tall enough to hold every row. */
    private static RecyclerView laidOut(ProductDetailsActivity activity) {
        RecyclerView list = activity.binding.commentList;
        // A height of 20000 lets every row of these small threads get a view holder, so lookups by
        // adapter position do not return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 20000);
        return list;
    }

    private static void send(String text) {
        // Each comment input opens a new dialog, so the latest dialog is the one just opened.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.inputMessage)).setText(text);
        sheet.findViewById(R.id.doneInput).performClick();
        // idle runs the posted main-thread work after the done click so the send starts before the
        // caller waits.
        idle();
    }

    private static int rows(ProductDetailsActivity activity, int type) {
        int n = 0;
        // The loop counts rows whose item type matches, over the whole adapter data including the
        // picture row.
        for (MultiItemEntity item : activity.commentAdapter.getData()) {
            if (item.getItemType() == type) {
                n++;
            }
        }
        return n;
    }

    private static List<CommentReplyFactory.CommentReplyHolder> commentRows(ProductDetailsActivity activity) {
        List<CommentReplyFactory.CommentReplyHolder> rows = new ArrayList<>();
        for (MultiItemEntity item : activity.commentAdapter.getData()) {
            // Only COMMENT-type items are kept; replies use the same type, so the result lists
            // comments and replies in display order.
            if (item.getItemType() == CommentReplyFactory.COMMENT) {
                rows.add((CommentReplyFactory.CommentReplyHolder) item);
            }
        }
        return rows;
    }

    private static List<String> comments(ProductDetailsActivity activity) {
        List<String> texts = new ArrayList<>();
        for (CommentReplyFactory.CommentReplyHolder row : commentRows(activity)) {
            // Each row's data is a MessageItem, and its content is what the ordering asserts
            // compare.
            texts.add(((MessageItem) row.data).getContent());
        }
        return texts;
    }
}
