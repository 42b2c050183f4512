/*
 * Runs a product detail screen. onCreate binds the layout, creates a ProductDetailsPresenter and
 * the comment adapter built on it, and enqueues a productDetail request whose
 * ProductDetailCallback is given that presenter. bindProductDetail, from ProductDetailView, uses
 * the returned ProductSocial to set up the bottom bar and the collect, like, message and chat
 * actions. showCommentDialog opens a bottom input sheet, posts addComment on confirm, and passes
 * the result to a CommentCallback. That callback reads presenter and commentAdapter from this
 * activity, so both fields must be set in onCreate before any response arrives.
 */
package com.product.show.ui.product_details;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import activitybinding.ProductDetailsBinding;

import adapter.CommentAdapter;

import base.BaseActivity;

import cache.PageRegistry;

import callback.ResultCallback;

import com.live.widget.VariedConstraintLayout;
import com.live.widget.VariedTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.product.show.R;

import ec.CommentReplyFactory;

import contract.ProductDetailContract;
import app.contract.ProductDetailView;

import controller.CommentResultCallback;
import app.push.Controllers;
import app.push.ServiceController;

import dialogbinding.CommentInputBinding;

import dialogs.FocusInputRunnable;
import dialogs.HideKeyboardListener;
import dialogs.InputConfirmListener;

import client.HttpClient;

import itembinding.ActionItemBinding;

import listener.DetailLoadMoreListener;
import listener.DetailRefreshListener;

import app.market.ProductSocial;

import popup.BottomSheetDialog;

import app.product.presenter.ProductFavoriteCallback;
import app.product.presenter.ProductDetailCallback;
import app.product.presenter.ProductDetailsPresenter;

import footer.FooterView;

import app.http.HttpRequestBuilder;

import router.PageRouter;

import titlebar.TitleBar;

import titlebinding.TitleLayoutBinding;

import util.CommonUtils;
import app.pay.StringUtils;

import java.util.HashMap;
import java.util.Objects;

public class ProductDetailsActivity extends BaseActivity implements ProductDetailView {
    /**
     * Holds every view found in onCreate. bindProductDetail and setLoadMoreFinished reach their
     * views only through this field.
     */
    public ProductDetailsBinding binding;
    /**
     * It is declared as the contract type but is always created as ProductDetailsPresenter in
     * onCreate, and the casts throughout this class and CommentCallback depend on that.
     */
    public ProductDetailContract presenter;
    /**
     * CommentCallback reaches this field through presenter.view to redraw the list after it
     * inserts a comment.
     */
    public CommentAdapter commentAdapter;

    public String productId;
    public String productTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Either extra may be absent. A missing title falls back to a default below, while
        // productId is passed unchanged to the detail request and to the comment dialog.
        productId = getIntent().getStringExtra("product_id");
        productTitle = getIntent().getStringExtra("product_title");

        // Bind the layout views by id; a missing view ends in the exception below.
        View rootView = getLayoutInflater().inflate(2131558485, null, false);
        // missingId is set before each lookup. When a lookup returns null, it still holds the id
        // of the view that was not found, and the throw at the end reports it.
        int missingId = 2131361856;
        View titleView = CommonUtils.findChildView(rootView, 2131361856);
        if (titleView != null) {
            TitleLayoutBinding titleBinding = TitleLayoutBinding.bind(titleView);
            missingId = 2131361980;
            VariedConstraintLayout bottomBarView = (VariedConstraintLayout) CommonUtils.findChildView(rootView, 2131361980);
            if (bottomBarView != null) {
                missingId = 2131362042;
                View collectView = CommonUtils.findChildView(rootView, 2131362042);
                if (collectView != null) {
                    ActionItemBinding collectBinding = ActionItemBinding.bind(collectView);
                    missingId = R.id.message;
                    View messageView = CommonUtils.findChildView(rootView, R.id.message);
                    if (messageView != null) {
                        ActionItemBinding messageBinding = ActionItemBinding.bind(messageView);
                        missingId = 2131362702;
                        ImageView likeView = (ImageView) CommonUtils.findChildView(rootView, 2131362702);
                        if (likeView != null) {
                            missingId = 2131362743;
                            RecyclerView commentListView = (RecyclerView) CommonUtils.findChildView(rootView, 2131362743);
                            if (commentListView != null) {
                                missingId = 2131362745;
                                SmartRefreshLayout refreshView = (SmartRefreshLayout) CommonUtils.findChildView(rootView, 2131362745);
                                if (refreshView != null) {
                                    missingId = 2131362995;
                                    VariedTextView chatButtonView = (VariedTextView) CommonUtils.findChildView(rootView, 2131362995);
                                    if (chatButtonView != null) {
                                        missingId = 2131362996;
                                        VariedTextView commentButtonView = (VariedTextView) CommonUtils.findChildView(rootView, 2131362996);
                                        if (commentButtonView != null) {
                                            // Reached only when all nine child views were found.
                                            // They are wrapped together with the root so that
                                            // later code reads them from binding instead of
                                            // looking them up again.
                                            binding = new ProductDetailsBinding((ConstraintLayout) rootView, titleBinding, bottomBarView,
                                                    collectBinding, messageBinding, likeView, commentListView, refreshView,
                                                    chatButtonView, commentButtonView);
                                            setContentView(binding.getRoot());

                                            TitleBar titleBar = new TitleBar(this);
                                            titleBar.initBack(this);
                                            titleBar.getTitleView()
                                                    .setText(StringUtils.isEmpty(productTitle) ? "详情" : productTitle);

                                            // The presenter is created before the adapter because
                                            // CommentAdapter is constructed with it.
                                            presenter = new ProductDetailsPresenter(this);

                                            ((RecyclerView) binding.commentList).setLayoutManager(new LinearLayoutManager(this));
                                            commentAdapter = new CommentAdapter(presenter);
                                            ((RecyclerView) binding.commentList).setAdapter(commentAdapter);

                                            ((SmartRefreshLayout) binding.refreshLayout).setRefreshFooter(new FooterView(this));
                                            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) binding.refreshLayout;
                                            // Pull-to-refresh is disabled even though a refresh
                                            // listener is attached next. Load-more stays active
                                            // and is ended through setLoadMoreFinished.
                                            refreshLayout.setEnableRefresh(false);
                                            refreshLayout.setOnRefreshListener(new DetailRefreshListener(this));
                                            refreshLayout.setOnLoadMoreListener(new DetailLoadMoreListener(this));

                                            ((VariedTextView) binding.commentInput).setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    showCommentDialog(null, -1, productId, null, null);
                                                }
                                            });

                                            ProductDetailsPresenter detailsPresenter = (ProductDetailsPresenter) presenter;
                                            // productId is stored on the presenter before the
                                            // request, because later presenter requests, such as
                                            // the like call in bindProductDetail, read it from
                                            // there.
                                            detailsPresenter.productId = productId;
                                            HttpRequestBuilder request = HttpClient.newRequest();
                                            request.url = "https://backend.example/api/productDetail";
                                            request.addParam("product_id", productId);
                                            // Until bindProductDetail runs, the collect, like and
                                            // chat buttons have no click listeners. Only the
                                            // comment input is clickable at this point.
                                            request.build().enqueue(new ProductDetailCallback(detailsPresenter));

                                            ((ActionItemBinding) binding.messageButton).icon.setImageResource(2131231145);
                                            ((ActionItemBinding) binding.messageButton).label.setText("留言");
                                            // Success returns here. Falling out of any nested
                                            // check instead reaches the throw, with missingId
                                            // naming the first view that was not found.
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
        // getResourceName turns the numeric id into its resource name, so the exception message
        // names the view.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        ((HashMap) PageRegistry.Holder.pages).remove("page_main");
    }

    @Override
    public void bindProductDetail(final ProductSocial productSocial) {
        // The signed-in user may be null. Its id is then compared as an empty string, so the
        // equals call never runs on null.
        app.market.UserInfo self = Controllers.getInstance().getUserController().getUser();
        String selfUserId = self == null ? null : self.getUserId();
        // When the product's owner views their own product, the bottom bar is hidden and no
        // collect or like listeners are set. The message and chat listeners below are set in both
        // cases.
        if ((selfUserId == null ? "" : selfUserId).equals(productSocial.getUserInfo().getUserId())) {
            ((VariedConstraintLayout) binding.bottomBar).setVisibility(View.GONE);
        } else {
            ((VariedConstraintLayout) binding.bottomBar).setVisibility(View.VISIBLE);
            // An isCollect of 1 shows one icon, and a click calls toggleFavorite(false). Any other
            // value shows the other icon, and a click calls toggleFavorite(true).
            if (productSocial.getIsCollect() == 1) {
                ((ActionItemBinding) binding.collectButton).icon.setImageResource(2131230897);
                ((ActionItemBinding) binding.collectButton).getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((ProductDetailsPresenter) presenter).toggleFavorite(false);
                    }
                });
            } else {
                ((ActionItemBinding) binding.collectButton).icon.setImageResource(2131230898);
                ((ActionItemBinding) binding.collectButton).getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((ProductDetailsPresenter) presenter).toggleFavorite(true);
                    }
                });
            }
            ((ImageView) binding.likeButton).setVisibility(View.VISIBLE);
            if (productSocial.getIsLike() == 1) {
                ((ImageView) binding.likeButton).setImageResource(2131231199);
                ((ImageView) binding.likeButton).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            } else {
                ((ImageView) binding.likeButton).setImageResource(2131231198);
                ((ImageView) binding.likeButton).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The request uses the productId stored on the presenter in onCreate, not
                        // this activity's field, although both come from the same intent extra.
                        ProductDetailsPresenter detailsPresenter = (ProductDetailsPresenter) presenter;
                        Objects.requireNonNull(detailsPresenter);
                        HttpRequestBuilder request = HttpClient.newRequest();
                        request.url = "https://backend.example/api/likeProduct";
                        request.addParam("product_id", detailsPresenter.productId);
                        // The reply to the like request goes to a ProductFavoriteCallback built on
                        // the same presenter.
                        request.build().enqueue(new ProductFavoriteCallback(detailsPresenter));
                    }
                });
            }
        }

        ((ActionItemBinding) binding.messageButton).getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the same top-level comment entry as the comment input set in onCreate.
                // It is set again each time detail data is bound.
                showCommentDialog(null, -1, productId, null, null);
            }
        });

        ((VariedTextView) binding.chatButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The owner's id and nickname are read from the captured productSocial at click
                // time. They are sent as chatId and chatName in the bundle.
                String userId = productSocial.getUserInfo().getUserId();
                String userName = productSocial.getUserInfo().getNickname();
                Bundle bundle = new Bundle();
                bundle.putInt("chatType", 1);
                bundle.putString("chatId", userId);
                bundle.putString("chatName", userName);
                bundle.putBoolean("isTopChat", false);
                PageRouter.startActivity("TUIC2CChatActivity", bundle);
            }
        });
    }

    /**
     * isEnd is passed straight to the refresh layout's finishLoadMore, which stops the load-more
     * indicator.
     */
    @Override
    public void setLoadMoreFinished(boolean isEnd) {
        ((SmartRefreshLayout) binding.refreshLayout).finishLoadMore(isEnd);
    }

    /**
     * Opens the bottom input dialog for a new comment. parent and position are null and -1 for a
     * top-level comment. A non-empty replyCommentId marks a reply to a reply, which
     * CommentCallback places under the parent's parent.
     */
    @Override
    public void showCommentDialog(final CommentReplyFactory.CommentReplyHolder parent, final int position, final String productId, final String commentId, final String replyCommentId) {
        // Runs when the send button confirms. datas[0] is read as the comment text and may be
        // null.
        ResultCallback<String> confirmListener = new ResultCallback<String>() {
            @Override
            public void onResult(int code, String[] datas) {
                Objects.requireNonNull(Controllers.getInstance());
                // ServiceController.instance is created here on first use, when no instance exists
                // yet.
                if (ServiceController.instance == null) {
                    synchronized (ServiceController.class) {
                        ServiceController.instance = new ServiceController();
                    }
                }
                ServiceController serviceController = ServiceController.instance;
                String content = datas[0];
                // A new CommentCallback keeps the target node, position and replyCommentId. This
                // lets the server's reply be placed where the dialog was opened, even if other
                // dialogs were opened in between.
                CommentCallback commentCallback = new CommentCallback(ProductDetailsActivity.this, parent, position, replyCommentId);
                Objects.requireNonNull(serviceController);
                HttpRequestBuilder request = HttpClient.newRequest();
                request.url = "https://backend.example/api/addComment";
                // Each null argument is sent as an empty string. So a top-level comment opened
                // with nulls sends empty comment_id and reply_comment_id.
                request.addParam("product_id", productId == null ? "" : productId);
                request.addParam("comment_id", commentId == null ? "" : commentId);
                request.addParam("reply_comment_id", replyCommentId == null ? "" : replyCommentId);
                request.addParam("content", content == null ? "" : content);
                // The response is handled by a CommentResultCallback, which is given the service
                // controller and commentCallback.
                request.build().enqueue(new CommentResultCallback(serviceController, commentCallback));
            }
        };
        BottomSheetDialog dialog = new BottomSheetDialog<>(this, 2131558559);
        dialog.gravity = Gravity.BOTTOM;
        View rootView = dialog.contentView;
        // Bind the input dialog views by id; a missing view ends in the exception below.
        int missingId = 2131362148;
        VariedTextView sendButton = (VariedTextView) CommonUtils.findChildView(rootView, 2131362148);
        if (sendButton != null) {
            missingId = 2131362384;
            EditText input = (EditText) CommonUtils.findChildView(rootView, 2131362384);
            if (input != null) {
                missingId = 2131362386;
                ConstraintLayout inputContainer = (ConstraintLayout) CommonUtils.findChildView(rootView, 2131362386);
                if (inputContainer != null) {
                    // The root view serves both as the binding's root and as one of its named
                    // layouts, so it is passed twice below.
                    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                    missingId = 2131363074;
                    VariedConstraintLayout inputBar = (VariedConstraintLayout) CommonUtils.findChildView(rootView, 2131363074);
                    if (inputBar != null) {
                        CommentInputBinding inputBinding = new CommentInputBinding(rootLayout, sendButton, input, inputContainer, rootLayout, inputBar);
                        // Dismissing the sheet runs HideKeyboardListener with this activity.
                        dialog.dismissListener = new HideKeyboardListener(this);
                        // The send button's listener gets the dialog, confirmListener and the
                        // binding, and through them it reaches the input text.
                        sendButton.setOnClickListener(new InputConfirmListener(dialog, confirmListener, inputBinding));
                        dialog.show();
                        // FocusInputRunnable runs 150 ms after show is called, posted on a Handler
                        // bound to the current thread's looper.
                        new Handler().postDelayed(new FocusInputRunnable(dialog, inputBinding), 150);
                        return;
                    }
                }
            }
        }
        // This is the same failure path as in onCreate: the exception names the first dialog view
        // that was not found.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
