/*
 * Stand-in for TUIKit's one-to-one chat page (TUIC2CChatActivity of TUIChat; not published on a
 * public registry), opened by name through router.PageRouter with the extras chatId (the other
 * user) and chatName (shown as the title). The page is a ChatView; it reloads the conversation
 * whenever it comes to the front.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView;

public class TUIC2CChatActivity extends AppCompatActivity {
    public ChatView chatView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("chatName"));
        chatView = new ChatView(this, getIntent().getStringExtra("chatId"));
        setContentView(chatView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        chatView.load();
    }
}
