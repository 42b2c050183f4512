/*
 * Stand-in for TUIKit's chat view (com.tencent.qcloud.tuikit.tuichat, TUIChat; not published on a
 * public registry), as the chat page and app/chat/ChatViewClickListener use it: the messages of a
 * one-to-one conversation (both sides, the user's own on the right), a text box and a send button.
 * Messages go through the IM SDK stand-in; the app's message beans (chatutil.MessageParser) parse
 * them and EmojiManager shows their emoji tags. Obfuscated member names as the listener calls them.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

import app.chat.ChatViewClickListener;
import app.emoji.EmojiManager;
import chatutil.MessageParser;
import message.MessageBean;

public class ChatView extends LinearLayout {
    /** The user the conversation is with. */
    public final String chatId;
    /** The message list and its adapter. */
    public final RecyclerView f;
    public final MessageAdapter y = new MessageAdapter();
    public final EditText input;
    public final Button sendButton;
    /** Shown after a failed send; a tap sends that text again (ChatViewClickListener). */
    public final TextView retryView;
    /** A send failed and waits for its retry. */
    public boolean r;
    /** Loads started; only the latest one's reply is shown, so an older reply can't hide a newer message. */
    private int loads;

    public ChatView(Context context, String chatId) {
        super(context);
        this.chatId = chatId;
        setOrientation(VERTICAL);
        f = new RecyclerView(context);
        f.setLayoutManager(new LinearLayoutManager(context));
        f.setAdapter(y);
        addView(f, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        retryView = new TextView(context);
        retryView.setText("发送失败，点击重发");
        retryView.setTextColor(Color.RED);
        retryView.setVisibility(GONE);
        addView(retryView);
        LinearLayout bar = new LinearLayout(context);
        input = new EditText(context);
        input.setHint("输入消息");
        bar.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        sendButton = new Button(context);
        sendButton.setText("发送");
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString();
                input.setText("");
                a(ChatView.this, text);
            }
        });
        bar.addView(sendButton);
        addView(bar);
    }

    /** Sends text (nothing when it is blank). */
    public static void a(final ChatView view, final String text) {
        if (text == null || text.trim().isEmpty()) {
            return;
        }
        view.retryView.setVisibility(GONE);
        V2TIMMessage message = V2TIMManager.getMessageManager().createTextMessage(text);
        V2TIMManager.getMessageManager().sendMessage(message, view.chatId, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage sent) {
                view.load();
            }

            @Override
            public void onError(int code, String desc) {
                Toast.makeText(view.getContext(), "发送失败：" + desc, Toast.LENGTH_SHORT).show();
                view.r = true;
                view.retryView.setVisibility(VISIBLE);
                view.retryView.setOnClickListener(new ChatViewClickListener(view, text));
            }
        });
    }

    /** (Re)loads the latest messages of the conversation. */
    public void load() {
        final int load = ++loads;
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatId, 100, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                if (load != loads) {
                    return;
                }
                y.messages.clear();
                for (V2TIMMessage message : messages) {
                    y.add(message);
                }
                y.p(f);
            }

            @Override
            public void onError(int code, String desc) {
                Toast.makeText(getContext(), "消息加载失败：" + desc, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** The rows of the messages, the user's own on the right. */
    public static class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<MessageBean> messages = new ArrayList<>();

        public void add(V2TIMMessage message) {
            MessageBean bean = MessageParser.parse(message, false);
            if (bean != null) {
                messages.add(bean);
            }
            notifyDataSetChanged();
        }

        /** Scrolls list to the last message. */
        public void p(RecyclerView list) {
            if (!messages.isEmpty()) {
                list.scrollToPosition(messages.size() - 1);
            }
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            FrameLayout row = new FrameLayout(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView text = new TextView(parent.getContext());
            text.setPadding(24, 12, 24, 12);
            row.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MessageBean bean = messages.get(position);
            TextView text = (TextView) ((FrameLayout) holder.itemView).getChildAt(0);
            ((FrameLayout.LayoutParams) text.getLayoutParams()).gravity = bean.isSelf() ? Gravity.END : Gravity.START;
            text.setBackgroundColor(bean.isSelf() ? Color.parseColor("#DDF247") : Color.parseColor("#EEEEEE"));
            String shown = bean.getDisplayString() == null ? "" : bean.getDisplayString();
            EmojiManager.setEmojiText(text, shown, false);
        }
    }
}
