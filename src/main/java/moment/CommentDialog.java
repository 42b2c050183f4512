/*
 * Shows a bottom sheet of comments for one moment, binds its views, loads the existing comments
 * and posts new comments or replies. The constructor looks up each required child view, builds the
 * binding and adapter, shows the sheet, stores the moment id as the presenter's reply target and
 * requests the comments, with MoreCommentsCallback taking the result. The send button reads the
 * presenter's draft and calls sendComment. On success, sendComment inserts the new item into the
 * presenter's commentItems and pushes that list back to the adapter. The listeners share this
 * object and read its fields, so binding and presenter must be set before any of them runs.
 */
package moment;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import contract.CommentContract;
import contract.CommentViewContract;

import app.product.presenter.CommentPresenter;
import app.product.presenter.MoreCommentsCallback;

import client.HttpClient;

import com.live.widget.VariedConstraintLayout;
import com.live.widget.VariedTextView;

import app.pay.AppHelper;
import app.pay.CollectionUtils;
import app.pay.StringUtils;

import app.http.HttpRequestBuilder;

import call.Call;

import entity.CommentItemFactory;

import callback.ResponseCallback;

import f5.b_2;

import response.ApiResponse;

import comment.CommentData;

import ic.MessageItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jc.CommentDialogBinding;

import app.ui.MomentCommentAdapter;

import popup.BottomSheetDialog;

public class CommentDialog implements CommentViewContract {
    public Context context;
    /**
     * Created in the constructor as a CommentPresenter and cast back to that type wherever its
     * fields are read.
     */
    public CommentContract presenter;
    public MomentCommentAdapter adapter;
    public BottomSheetDialog bottomSheet;
    public CommentDialogBinding binding;
    /**
     * Moment whose comments are loaded; it is copied into the presenter's replyTarget, which the
     * send listener passes as moment_id.
     */
    public String momentId;

    public CommentDialog(Context context, String momentId) {
        this.binding = null;
        this.bottomSheet = null;
        this.context = context;
        this.momentId = momentId;
        this.bottomSheet = new BottomSheetDialog<>(context, 2131558561);
        this.presenter = new CommentPresenter(this);
        View contentView = this.bottomSheet.contentView;

        // i always holds the ID about to be looked up, so when a lookup returns null, the
        // exception at the end names the view that was missing.
        int i = 2131362053;
        RecyclerView recyclerView = (RecyclerView) CollectionUtils.findChildViewById(contentView, 2131362053);
        if (recyclerView != null) {
            i = 2131362126;
            ImageView imageView = (ImageView) CollectionUtils.findChildViewById(contentView, 2131362126);
            if (imageView != null) {
                i = 2131362148;
                VariedTextView variedTextView = (VariedTextView) CollectionUtils.findChildViewById(contentView, 2131362148);
                if (variedTextView != null) {
                    i = 2131362391;
                    VariedConstraintLayout variedConstraintLayout = (VariedConstraintLayout) CollectionUtils.findChildViewById(contentView, 2131362391);
                    if (variedConstraintLayout != null) {
                        i = 2131362384;
                        EditText editText = (EditText) CollectionUtils.findChildViewById(contentView, 2131362384);
                        if (editText != null) {
                            i = 2131362386;
                            ConstraintLayout constraintLayout = (ConstraintLayout) CollectionUtils.findChildViewById(contentView, 2131362386);
                            if (constraintLayout != null) {
                                // The sheet's content view is itself the root and is passed twice
                                // to the binding.
                                ConstraintLayout constraintLayout2 = (ConstraintLayout) contentView;
                                i = 2131362751;
                                VariedTextView variedTextView2 = (VariedTextView) CollectionUtils.findChildViewById(contentView, 2131362751);
                                if (variedTextView2 != null) {
                                    i = 2131362752;
                                    VariedConstraintLayout variedConstraintLayout2 = (VariedConstraintLayout) CollectionUtils.findChildViewById(contentView, 2131362752);
                                    if (variedConstraintLayout2 != null) {
                                        i = 2131363074;
                                        VariedConstraintLayout variedConstraintLayout3 = (VariedConstraintLayout) CollectionUtils.findChildViewById(contentView, 2131363074);
                                        if (variedConstraintLayout3 != null) {
                                            this.binding = new CommentDialogBinding(constraintLayout2, recyclerView, imageView, variedTextView, variedConstraintLayout, editText, constraintLayout, constraintLayout2, variedTextView2, variedConstraintLayout2, variedConstraintLayout3);
                                            recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
                                            this.adapter = new MomentCommentAdapter(this.presenter);
                                            this.binding.commentList.setAdapter(this.adapter);
                                            this.bottomSheet.gravity = Gravity.BOTTOM;
                                            // Dismissing the sheet hides the soft keyboard through
                                            // HideKeyboardListener.
                                            this.bottomSheet.dismissListener = new HideKeyboardListener(this);
                                            // The sheet is shown before the request is sent; the
                                            // request runs afterwards and its result goes to
                                            // MoreCommentsCallback.
                                            this.bottomSheet.show();
                                            // 加载留言数据
                                            CommentPresenter commentPresenter = (CommentPresenter) this.presenter;
                                            // replyTarget is set here and later read by
                                            // SendCommentClickListener as the moment_id of every
                                            // post.
                                            commentPresenter.replyTarget = this.momentId;
                                            HashMap<String, String> params = new HashMap<>();
                                            String targetId = commentPresenter.replyTarget;
                                            // A null id is sent as an empty string rather than
                                            // leaving the key out.
                                            params.put("moment_id", targetId == null ? "" : targetId);
                                            HttpRequestBuilder request = HttpClient.newRequest();
                                            request.url = "https://api.app.example/api/getMoreMomentMessage";
                                            // Params the builder already carries are kept, and
                                            // these are merged on top; only when it has none does
                                            // this map become its params, so on a repeated key the
                                            // moment_id given here wins.
                                            Map<String, String> existingParams = request.params;
                                            if (existingParams != null) {
                                                existingParams.putAll(params);
                                            } else {
                                                request.params = params;
                                            }
                                            request.build().execute(new MoreCommentsCallback(commentPresenter));
                                            // Click and layout listeners are attached only after
                                            // the binding exists, since the clear and keyboard
                                            // listeners read owner.binding.
                                            this.binding.sendButton.setOnClickListener(new SendCommentClickListener(this));
                                            this.binding.inputEdit.setOnClickListener(new InputClickListener(this));
                                            this.binding.clearReplyButton.setOnClickListener(new ClearReplyClickListener(this));
                                            // KeyboardLayoutListener runs on every layout pass of
                                            // the input area and scrolls it above the keyboard
                                            // when one is open.
                                            this.binding.inputLayout.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the ID left in i into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(contentView.getResources().getResourceName(i)));
    }

    // 发送留言
    public void sendComment(CommentItemFactory.CommentItem comment, int position, String moment_id, String comment_id, String reply_comment_id) {
        // The text is checked before anything is sent; empty input only shows a toast and no
        // request goes out.
        if (StringUtils.isEmpty(binding.inputEdit.getText().toString())) {
            AppHelper.showShortToast(context, "请输入内容");
        } else {
            // All four params are always sent, with missing ids as empty strings, so the server
            // gets the same keys for top-level comments, replies and replies to replies.
            HttpRequestBuilder builder = HttpClient.newRequest();
            builder.url = "https://api.app.example/api/addMComment";
            builder.addParam("moment_id", moment_id != null ? moment_id : "");
            builder.addParam("comment_id", comment_id != null ? comment_id : "");
            builder.addParam("reply_comment_id", reply_comment_id != null ? reply_comment_id : "");
            builder.addParam("content", binding.inputEdit.getText().toString() != null ? binding.inputEdit.getText().toString() : "");
            builder.build().execute(new ResponseCallback() {
                // 发送留言失败
                @Override
                public void onError(Call call, Exception exception) {
                    // Failures are printed and told in a toast. The typed text and keyboard stay as
                    // they are.
                    if (exception != null) {
                        exception.printStackTrace();
                    }
                    AppHelper.showShortToast(context, "发送失败");
                }

                @Override
                public void onSuccess(Object data) {
                    // The response is cast to ApiResponse and its data to CommentData below, so
                    // the callback relies on the result arriving in that shape.
                    ApiResponse result = (ApiResponse) data;
                    // 收到响应，隐藏软件盘
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden on any response, even when the code is non-zero.
                    imm.hideSoftInputFromWindow(binding.inputEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Only code 0 counts as success; any other code leaves the text, draft and
                    // list untouched.
                    if (result.getCode() == 0) {
                        // Input is cleared only after success, so a rejected send keeps the text
                        // for another try.
                        binding.inputEdit.setText(null);
                        // An empty reply_comment_id leads to the position check below; a non-empty
                        // one takes the branch that treats the replied-to item as a reply with a
                        // parent.
                        if (StringUtils.isEmpty(reply_comment_id)) {
                            // 更新留言列表
                            CommentPresenter commentPresenter = (CommentPresenter) presenter;
                            CommentData commentData = (CommentData) result.getData();
                            // position -1 is what SendCommentClickListener passes without a draft;
                            // the new comment goes to index 0 so it shows first.
                            if (position == -1) {
                                commentPresenter.commentItems.add(0, CommentItemFactory.create(commentData, null, null));
                                ((CommentDialog) commentPresenter.view).adapter.setList(commentPresenter.commentItems);
                            } else {
                                // Any other position means comment is the item being answered; its
                                // data is read as CommentData for the reply's user name, and the
                                // reply is put first among its children.
                                CommentItemFactory.CommentItem reply = CommentItemFactory.create(commentData, null, null);
                                reply.replyUserName = ((CommentData) comment.data).getUserName();
                                reply.parent = comment;
                                reply.isReply = true;
                                // children may still be null for a comment without replies, so a
                                // list is created and stored on the comment before the insert.
                                List<b_2> children = comment.children;
                                if (children == null) {
                                    children = new ArrayList<>();
                                    comment.children = children;
                                }
                                children.add(0, reply);
                                ((CommentDialog) commentPresenter.view).adapter.setList(commentPresenter.commentItems);
                            }
                        } else {
                            // 更新评论列表
                            CommentPresenter commentPresenter = (CommentPresenter) presenter;
                            CommentData commentData = (CommentData) result.getData();
                            // When replying to a reply, the new item goes into the parent's
                            // children and its parent field points at that parent; the replied-to
                            // item's data is a MessageItem.
                            CommentItemFactory.CommentItem parent = comment.parent;
                            CommentItemFactory.CommentItem reply = CommentItemFactory.create(commentData, null, null);
                            reply.replyUserName = ((MessageItem) comment.data).getUserName();
                            reply.parent = parent;
                            reply.isReply = true;
                            // The reply is inserted only when the parent's children list is
                            // non-empty; otherwise the list is refreshed without it.
                            if (!CollectionUtils.isEmpty(parent.children)) {
                                parent.children.add(0, reply);
                            }
                            ((CommentDialog) commentPresenter.view).adapter.setList(commentPresenter.commentItems);
                        }
                    }
                }
            });
        }
    }
}
