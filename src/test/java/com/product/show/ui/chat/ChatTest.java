/*
 * Tests chat between two accounts on one device: the product page's chat button opens a
 * conversation, the seller finds it in the 消息 tab, and both sides see the messages in order. Only
 * one account is logged in at a time, so switchTo logs out, waits for the IM session to drop, logs
 * in the other account and waits for the IM login. Privacy is agreed before each test and reset
 * after, since the flag is process-wide. Reads of server.store are synchronized on the store so
 * they do not interleave with the server's writes. Other tests cover emoji rendering, the emoji
 * text setter's cursor, the logged-out 消息 tab, and binding the push token to the account.
 */
package com.product.show.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.product.show.R;
import com.product.show.ui.MainActivity;
import com.product.show.ui.product_details.ProductDetailsActivity;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.page.TUIConversationFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.emoji.EmojiManager;
import app.im.ImSession;
import app.product.presenter.ProductDetailsPresenter;
import app.push.Controllers;
import backend.PushApi;
import backend.StandInTest;
import message.MessageBean;

/** Chat through the IM stand-in: the product page's chat button, the 消息 tab, and push registration with the IM login. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest extends StandInTest {

    @Before
    public void privacyAgreed() {
        Controllers.getInstance().getPrivacyController().setPrivacyAllowed(true);
    }

    @After
    public void privacyReset() {
        Controllers.getInstance().getPrivacyController().setPrivacyAllowed(false);
    }

    @Test
    public void twoUsersChatFromTheProductPageAndFindTheConversationInTheMessageTab() {
        String[] seller = register();
        // The seller's register()[0] lists the product; the chat is addressed by the uid in
        // register()[1].
        String product = push(seller[0], "老式相机", 12345);
        String[] buyer = register();
        switchTo(buyer);
        Intent intent = new Intent(app, ProductDetailsActivity.class).putExtra("product_id", product);
        ProductDetailsActivity details = Robolectric.buildActivity(ProductDetailsActivity.class, intent).setup().get();
        waitFor(() -> ((ProductDetailsPresenter) details.presenter).productDetail != null);
        details.binding.chatButton.performClick();
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(seller[1], chat.getStringExtra("chatId"));
        // The ActivityController is kept so the buyer's page can be paused and resumed after
        // switching back.
        ActivityController<TUIC2CChatActivity> buyerPage = Robolectric.buildActivity(TUIC2CChatActivity.class, chat).setup();
        send(buyerPage.get(), "还在吗？");
        // Sent messages show up asynchronously, so the list is polled until it holds exactly the
        // one text.
        waitFor(() -> texts(buyerPage.get()).equals(List.of("还在吗？")));

        switchTo(seller);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bottomNavigation.findViewById(R.id.messageButton).performClick();
        idle();
        TUIConversationFragment tab = (TUIConversationFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        // The seller has one conversation, with one row for it.
        waitFor(() -> tab.list.getChildCount() == 1);
        LinearLayout row = (LinearLayout) tab.list.getChildAt(0);
        // In a conversation row, child 0 shows the peer's nickname and child 1 shows the last
        // message.
        assertEquals(nickname(buyer), ((TextView) row.getChildAt(0)).getText().toString());
        assertEquals("还在吗？", ((TextView) row.getChildAt(1)).getText().toString());
        row.performClick();
        Intent fromTab = shadowOf(app).getNextStartedActivity();
        assertEquals(buyer[1], fromTab.getStringExtra("chatId"));
        TUIC2CChatActivity sellerPage = Robolectric.buildActivity(TUIC2CChatActivity.class, fromTab).setup().get();
        assertEquals(nickname(buyer), sellerPage.getTitle().toString());
        waitFor(() -> texts(sellerPage).equals(List.of("还在吗？")));
        // false because, on the seller's page, the buyer's message is not the seller's own.
        assertEquals(List.of(false), sides(sellerPage));
        send(sellerPage, "在的");
        waitFor(() -> texts(sellerPage).equals(List.of("还在吗？", "在的")));

        switchTo(buyer);
        // Pausing and resuming the kept page after the switch lets it pick up the seller's reply.
        buyerPage.pause().resume();
        waitFor(() -> texts(buyerPage.get()).equals(List.of("还在吗？", "在的")));
        // From the buyer's side, the first message is the buyer's own and the reply is not.
        assertEquals(List.of(true, false), sides(buyerPage.get()));
    }

    @Test
    public void anEmojiTagInAMessageIsShownAsItsImage() {
        String[] friend = register();
        switchTo(register());
        // The emoji image is waited for first, so it is cached before the message is shown.
        waitFor(() -> EmojiManager.bitmapCache.get("[微笑]") != null);
        Intent intent = new Intent(app, TUIC2CChatActivity.class).putExtra("chatId", friend[1]);
        TUIC2CChatActivity page = Robolectric.buildActivity(TUIC2CChatActivity.class, intent).setup().get();
        send(page, "你好[微笑]");
        waitFor(() -> texts(page).equals(List.of("你好[微笑]")));
        idle();
        TextView shown = (TextView) ((FrameLayout) page.chatView.f.getChildAt(0)).getChildAt(0);
        ImageSpan[] images = ((Spanned) shown.getText()).getSpans(0, shown.length(), ImageSpan.class);
        assertEquals(1, images.length);
        // The image span runs from its start to the end of the text: in 你好[微笑], six characters, it
        // starts at 2 and covers the tag [微笑].
        assertEquals("[微笑]", shown.getText().subSequence(((Spanned) shown.getText()).getSpanStart(images[0]), shown.length()).toString());
    }

    @Test
    public void shorterEmojiTextOnAnInputKeepsTheCursorInsideIt() {
        EditText input = new EditText(app);
        input.setText("你好[微笑]，在吗");
        input.setSelection(input.length());
        // The cursor was at 9, the end of the old text; the new text 好 has length 1, so the cursor
        // is kept inside it at 1 rather than past its end.
        assertTrue(EmojiManager.setEmojiText(input, "好", false));
        assertEquals("好", input.getText().toString());
        assertEquals(1, input.getSelectionStart());
    }

    @Test
    public void aLoggedOutTapOnTheMessageTabOpensLogin() {
        // No account is logged in.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bottomNavigation.findViewById(R.id.messageButton).performClick();
        idle();
        assertEquals("actionlogin", shadowOf(app).getNextStartedActivity().getData().getHost());
        // The tap opens login instead of switching tabs, so home stays selected.
        assertEquals(R.id.homeButton, main.bottomNavigation.getSelectedItemId());
    }

    @Test
    public void thePushTokenIsBoundToTheUserAfterLoginAndRemovedAfterLogout() {
        String[] me = logIn(register());
        // The token is set once push registration completes; the account must then hold exactly
        // that one token.
        waitFor(() -> XGPushManager.token != null && tokensOf(me[1]).equals(List.of(XGPushManager.token)));
        users().logout();
        waitFor(() -> tokensOf(me[1]).isEmpty());
    }

    @Test
    public void withNotificationsOffTheDeviceRegistersButNoAccountIsBound() {
        // Notifications are switched off in the push config before login, and the token is cleared
        // so the wait below sees a fresh registration.
        Controllers.getInstance().getPushController().notifyConfig.enabled = false;
        XGPushManager.token = null;
        try {
            String[] me = logIn(register());
            waitFor(() -> XGPushManager.token != null);
            // Time enough for a binding to reach the backend, had the token gone on to IM.
            long end = System.currentTimeMillis() + 1000;
            waitFor(() -> System.currentTimeMillis() > end);
            // The device still registers, yet no token is bound to the account.
            assertTrue(tokensOf(me[1]).isEmpty());
        } finally {
            // Restored even on failure, since the push controller outlives this test.
            Controllers.getInstance().getPushController().notifyConfig.enabled = true;
        }
    }

    private static ImSession im() {
        return Controllers.getInstance().getImSession();
    }

    /** Logs the app out (and the IM out), then in as account, and waits for the IM login. */
    private static void switchTo(String[] account) {
        users().logout();
        waitFor(() -> !im().loggedIn);
        logIn(account);
        waitFor(() -> im().loggedIn);
    }

    private static String nickname(String[] account) {
        // Synchronized on the store so the read does not interleave with the server's writes.
        synchronized (server.store) {
            return server.store.users.get(account[1]).nickname;
        }
    }

    private static List<String> tokensOf(String uid) {
        synchronized (server.store) {
            // Read under the store lock, like the nickname lookup above.
            return PushApi.tokensOf(server.store, uid);
        }
    }

    private static void send(TUIC2CChatActivity page, String text) {
        page.chatView.input.setText(text);
        // Sends as a user would: text into the input, then a tap on send.
        page.chatView.sendButton.performClick();
    }

    private static List<String> texts(TUIC2CChatActivity page) {
        List<String> texts = new ArrayList<>();
        for (MessageBean bean : page.chatView.y.messages) {
            // Each message's display string, in list order, so tests can compare the whole
            // conversation at once.
            texts.add(bean.getDisplayString());
        }
        return texts;
    }

    private static List<Boolean> sides(TUIC2CChatActivity page) {
        List<Boolean> sides = new ArrayList<>();
        for (MessageBean bean : page.chatView.y.messages) {
            // isSelf per message, in the same order as texts.
            sides.add(bean.isSelf());
        }
        return sides;
    }
}
