/*
 * Handles the server's reply to a posted comment by adding the new comment to the presenter's
 * comment tree and then refreshing the adapter. It acts only when code is 0, and it takes the
 * comment from the first response in datas. The position and replyCommentId given to the
 * constructor choose where the comment goes. An empty replyCommentId with position -1 makes a
 * top-level comment, an empty replyCommentId with any other position makes a child of parent, and
 * a non-empty replyCommentId makes a child of parent's parent. Edits go straight into
 * presenter.items or into a holder's children list before refreshList is called.
 */
package com.product.show.ui.product_details;

import callback.ResultCallback;

import ec.CommentReplyFactory;

import app.message.MessageItem;

import app.node.BaseNode;

import app.product.presenter.ProductDetailsPresenter;

import response.ApiResponse;

import util.CommonUtils;
import app.pay.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * showCommentDialog builds one instance per submission, so each instance keeps the target node and
 * placement mode of its own dialog.
 */
public class CommentCallback implements ResultCallback<ApiResponse<MessageItem>> {
    private final ProductDetailsActivity activity;
    private final CommentReplyFactory.CommentReplyHolder parent;
    /**
     * -1 means a top-level comment. Any other value only selects the child branch and is never
     * used as a list index.
     */
    private final int position;
    private final String replyCommentId;

    public CommentCallback(ProductDetailsActivity activity, CommentReplyFactory.CommentReplyHolder parent, int position, String replyCommentId) {
        this.activity = activity;
        this.parent = parent;
        this.position = position;
        this.replyCommentId = replyCommentId;
    }

    @Override
    public void onResult(int code, ApiResponse<MessageItem>[] datas) {
        // Non-zero codes are ignored, so a failed post leaves the list and the adapter untouched.
        if (code == 0) {
            if (StringUtils.isEmpty(replyCommentId)) {
                ProductDetailsPresenter presenter = (ProductDetailsPresenter) activity.presenter;
                MessageItem comment = datas[0].getData();
                Objects.requireNonNull(presenter);
                if (position == -1) {
                    // A top-level comment goes right after the first comment header node.
                    int insertIndex = -1;
                    if (!CommonUtils.isEmpty(presenter.items)) {
                        int size = presenter.items.size();
                        // Example: items [product, header, c1] give insertIndex 2, so the new
                        // comment lands first under the header, ahead of c1.
                        for (int index = 0; index < size; index++) {
                            if (presenter.items.get(index).itemType == CommentReplyFactory.TYPE_COMMENT_HEADER) {
                                insertIndex = index + 1;
                                break;
                            }
                        }
                    }
                    // If there is no header node, or the list is empty, nothing is inserted and
                    // the adapter is not refreshed either.
                    if (insertIndex != -1) {
                        presenter.items.add(insertIndex, CommentReplyFactory.create(CommentReplyFactory.TYPE_COMMENT, comment, null, null));
                        ((ProductDetailsActivity) presenter.view).commentAdapter.refreshList(presenter.items);
                    }
                } else {
                    CommentReplyFactory.CommentReplyHolder reply = CommentReplyFactory.create(CommentReplyFactory.TYPE_COMMENT, comment, null, null);
                    // The name shown as the reply target is the author of the comment being
                    // answered, read by casting parent.data to MessageItem.
                    reply.replyToName = ((MessageItem) parent.data).getUserName();
                    reply.parent = parent;
                    reply.parentCommentId = parent.commentId;
                    reply.isNew = true;
                    List<BaseNode> children = parent.children;
                    if (children == null) {
                        children = new ArrayList<>();
                        parent.children = children;
                    }
                    // Index 0 puts the newest reply first among parent's children. A missing
                    // children list is created just above so that this add always has a target.
                    children.add(0, reply);
                    ((ProductDetailsActivity) presenter.view).commentAdapter.refreshList(presenter.items);
                }
            } else {
                // A reply to a reply is added to the children of the parent's own parent.
                ProductDetailsPresenter presenter = (ProductDetailsPresenter) activity.presenter;
                MessageItem comment = datas[0].getData();
                Objects.requireNonNull(presenter);
                // The new reply joins grandParent's thread, as the replies loaded with it do.
                CommentReplyFactory.CommentReplyHolder grandParent = parent.parent;
                CommentReplyFactory.CommentReplyHolder reply = CommentReplyFactory.create(CommentReplyFactory.TYPE_COMMENT, comment, null, null);
                // The name still comes from parent, the reply being answered, while the tree links
                // point at grandParent.
                reply.replyToName = ((MessageItem) parent.data).getUserName();
                reply.parent = grandParent;
                reply.parentCommentId = grandParent.commentId;
                reply.isNew = true;
                // The reply is inserted only when CommonUtils.isEmpty reports that grandParent
                // already has children. The list is refreshed in either case.
                if (!CommonUtils.isEmpty(grandParent.children)) {
                    grandParent.children.add(0, reply);
                }
                ((ProductDetailsActivity) presenter.view).commentAdapter.refreshList(presenter.items);
            }
        }
    }
}
