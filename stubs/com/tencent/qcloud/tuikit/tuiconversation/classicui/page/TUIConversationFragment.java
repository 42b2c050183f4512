/*
 * Stand-in for TUIKit's conversation list (TUIConversationFragment of TUIConversation; not published
 * on a public registry): the logged-in user's one-to-one conversations from the IM SDK stand-in,
 * the latest first, each with the other user's name and the last message; a tap opens that chat
 * ("TUIC2CChatActivity" through router.PageRouter). Reloads whenever it is shown.
 */
package com.tencent.qcloud.tuikit.tuiconversation.classicui.page;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

import app.emoji.EmojiManager;
import chatutil.MessageParser;
import message.MessageBean;
import router.PageRouter;

public class TUIConversationFragment extends Fragment {
    public final List<V2TIMConversation> conversations = new ArrayList<>();
    public RecyclerView list;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(new ConversationAdapter());
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        load();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            load();
        }
    }

    public void load() {
        V2TIMManager.getConversationManager().getConversationList(new V2TIMValueCallback<List<V2TIMConversation>>() {
            @Override
            public void onSuccess(List<V2TIMConversation> result) {
                conversations.clear();
                conversations.addAll(result);
                if (list != null) {
                    list.getAdapter().notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    /** Opens the chat with the conversation's user, with the extras the product page's chat button sends. */
    public static void openChat(V2TIMConversation conversation) {
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", 1);
        bundle.putString("chatId", conversation.getUserID());
        bundle.putString("chatName", conversation.getShowName());
        PageRouter.startActivity("TUIC2CChatActivity", bundle);
    }

    class ConversationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return conversations.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(32, 24, 32, 24);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView name = new TextView(parent.getContext());
            name.setTypeface(Typeface.DEFAULT_BOLD);
            row.addView(name);
            row.addView(new TextView(parent.getContext()));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final V2TIMConversation conversation = conversations.get(position);
            LinearLayout row = (LinearLayout) holder.itemView;
            ((TextView) row.getChildAt(0)).setText(conversation.getShowName());
            MessageBean last = MessageParser.parse(conversation.getLastMessage(), false);
            ((TextView) row.getChildAt(1)).setText(last == null ? "" : EmojiManager.replaceEmojiTags(last.displayText));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openChat(conversation);
                }
            });
        }
    }
}
