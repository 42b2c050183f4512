/*
 * On click, passes the stored string to a static helper on the held chat view, then calls a method
 * on one of its fields and resets its boolean flag.
 */
package app.chat;

import android.view.View;

import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView;

public class ChatViewClickListener implements View.OnClickListener {

    public final ChatView chatView;
    public final String content;

    public ChatViewClickListener(ChatView chatView, String content) {
        this.chatView = chatView;
        this.content = content;
    }

    @Override
    public void onClick(View view) {
        ChatView.a(this.chatView, content);
        chatView.y.p(chatView.f);
        chatView.r = false;
    }

}
