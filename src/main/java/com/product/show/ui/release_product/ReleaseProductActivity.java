/*
 * Screen for creating or editing a product listing. onCreate reads an optional product id from the
 * intent, inflates and binds the required views, wires the click handlers, and then asks the
 * presenter to load that product. Title, description, price, labels and area code all go into the
 * single draft object from presenter.getData(), and release() is called after the text fields are
 * copied in. Price is chosen through a dialog from DialogHelper, and labels through a centred
 * bottom sheet whose list is requested over HTTP. The binding must be set before clicks arrive,
 * because the shared listener compares the clicked view with its fields.
 */
package com.product.show.ui.release_product;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import action.ProductOptionListener;

import adapter.AddressListAdapter;

import base.BaseActivity;

import com.live.widget.VariedConstraintLayout;
import com.live.widget.VariedFrameLayout;
import com.live.widget.VariedTextView;
import com.product.show.widget_view.LabelPickView;
import com.product.show.widget_view.PriceView;

import util.DensityUtils;
import callback.ResultCallback;

import contract.ReleasePresenter;
import contract.ReleaseView;

import app.push.Controllers;
import app.push.ForwardingCallbackOne;
import app.push.ProductController;

import databinding.ActivityReleaseProductBinding;

import dialogbinding.PickDialogBinding;

import dialogs.CloseDialogListener;
import dialogs.DialogHelper;
import dialogs.LabelCallback;
import dialogs.LabelLoadCallback;

import app.pay.AppHelper;
import helper.ViewHelper;

import client.HttpClient;

import java.util.Objects;

import app.market.Label;

import popup.BottomSheetDialog;

import app.product.presenter.ReleaseProductPresenter;

import app.http.HttpRequestBuilder;

import productimage.GridSpacingItemDecoration;
import productimage.PriceFormatter;

public class ReleaseProductActivity extends BaseActivity implements ReleaseView {

    public static final int DEFAULT_ID = 0;
    /**
     * Created in onCreate before the view lookups. Every handler writes into the draft it returns.
     */
    public ReleasePresenter presenter;
    /**
     * Assigned only after all required views have been found; null before that.
     */
    public ActivityReleaseProductBinding binding;
    /**
     * Kept if already present, and given the presenter before it is attached to the image list.
     */
    public AddressListAdapter adapter;

    /*
     * 商品id
     * 编辑的时候可以指定
     */
    public String editProductId;
    /**
     * Handles back, release, price and label clicks, choosing among them by identity comparison
     * with binding fields. Clicks from any other view fall through with no effect.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (v == binding.back) {
                // Draft state is cleared before finishing.
                presenter.clear();
                finish();
            } else if (v == (VariedTextView) binding.release) {
                /*
                 * 发布
                 */
                presenter.getData().title = ((EditText) binding.titleEdit).getText().toString();
                presenter.getData().description = ((EditText) binding.contentEdit).getText().toString();
                // Title and description were copied into the draft just above, so release() works
                // with the text present at the time of the click.
                presenter.release();

            } else if (v == (VariedFrameLayout) binding.priceLayout) {
                /*
                 * 添加价格
                 */
                DialogHelper.showPriceDialog(ReleaseProductActivity.this, new ResultCallback<Integer>() {
                    @Override
                    public void onResult(int code, Integer[] results) {
                        // The first result is taken as the chosen price. Both branches store it in
                        // the draft and differ only in the display: either a formatted price with
                        // its symbol shown, or a fixed text with the symbol hidden.
                        Integer price = ((Integer[]) results)[0];
                        if (!AppHelper.isEmpty("" + price)) {
                            ((PriceView) binding.priceView).setPrice(PriceFormatter.formatPrice(price.intValue()));
                            ((PriceView) binding.priceView).getSymbol().setVisibility(View.VISIBLE);
                            presenter.getData().price = price;
                        } else {
                            ((PriceView) binding.priceView).setPrice("\u8bf7\u8f93\u5165\u4ef7\u683c");
                            ((PriceView) binding.priceView).getSymbol().setVisibility(View.GONE);
                            presenter.getData().price = price;
                        }
                    }
                });

            } else if (v == (VariedFrameLayout) binding.labelLayout) {
                /*
                 * 设置标签
                 */
                ResultCallback<Label> callback = new ResultCallback<Label>() {
                    @Override
                    public void onResult(int code, Label[] results) {
                        // The first result is added to the label picker. The draft then takes the
                        // picker's whole id list rather than just the new id, which keeps the two
                        // in step; after two picks, for example, the draft holds both ids.
                        Label label = ((Label[]) results)[0];
                        ((LabelPickView) binding.labelPickView).addLabel(label);
                        presenter.getData().selectedLabels = ((LabelPickView) binding.labelPickView).getLabelsId();
                    }
                };
                // The dialog is built from a layout resource and centred before it is shown. Its
                // content view is searched for the three views the pick-dialog binding needs.
                BottomSheetDialog dialog = new BottomSheetDialog<>(ReleaseProductActivity.this, 2131558560);
                dialog.gravity = Gravity.CENTER;
                View root = dialog.contentView;
                // id tracks the view currently being sought, so the exception below names the
                // first missing one. For example, if close and the picker exist but the container
                // does not, the message names the container's resource.
                int id = 2131362147;
                VariedTextView close = (VariedTextView) ViewHelper.findView(root, 2131362147);
                if (close != null) {
                    id = 2131362424;
                    LabelPickView labelPickView = (LabelPickView) ViewHelper.findView(root, 2131362424);
                    if (labelPickView != null) {
                        id = 2131363072;
                        VariedConstraintLayout layout = (VariedConstraintLayout) ViewHelper.findView(root, 2131363072);
                        if (layout != null) {
                            PickDialogBinding dialogBinding = new PickDialogBinding((VariedConstraintLayout) root, close,
                                    labelPickView, layout);
                            // The label list request is queued before the picker callback is set.
                            // The load callback holds the dialog binding so that loaded labels can
                            // reach the picker.
                            ProductController controller = Controllers.getInstance().getProductController();
                            LabelLoadCallback loadCallback = new LabelLoadCallback(dialogBinding);
                            // Throws a NullPointerException before any request is built if no
                            // product controller is returned.
                            Objects.requireNonNull(controller);
                            HttpRequestBuilder builder = HttpClient.newRequest();
                            builder.url = "https://api.store.example/api/labelList";
                            builder.build().enqueue(new ForwardingCallbackOne(controller, loadCallback));
                            ((LabelPickView) dialogBinding.picker).setLabelCallback(new LabelCallback(callback));
                            ((VariedTextView) dialogBinding.close).setOnClickListener(new CloseDialogListener(dialog));
                            // Shown only after wiring is done. Unlike the topic dialog, the label
                            // picker's wrapper gets only the result callback, not the dialog,
                            // while the close button goes through CloseDialogListener.
                            dialog.show();
                            return;
                        }
                    }
                }
                // Reached only when a dialog view lookup returned null; that resource's name goes
                // into the message.
                String resourceName = root.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /*
         * 编辑商品id
         */
        this.editProductId = getIntent().getStringExtra("edit_product_id");
        // The presenter exists before the layout is bound so that the adapter can take it.
        this.presenter = new ReleaseProductPresenter(this);
        View view = getLayoutInflater().inflate(2131558489, null, false);
        // Each required view is looked up in order, with id moved on before each lookup. The
        // binding is built only if all fourteen are found; otherwise the exception at the end
        // names the missing one.
        int id = 2131361985;
        TextView back = (TextView) ViewHelper.findView(view, 2131361985);
        if (back != null) {
            id = 2131362383;
            EditText titleEdit = (EditText) ViewHelper.findView(view, 2131362383);
            if (titleEdit != null) {
                id = 2131362386;
                VariedFrameLayout frameLayout = (VariedFrameLayout) ViewHelper.findView(view, 2131362386);
                if (frameLayout != null) {
                    id = 2131362388;
                    EditText contentEdit = (EditText) ViewHelper.findView(view, 2131362388);
                    if (contentEdit != null) {
                        id = 2131362389;
                        VariedFrameLayout extraFrameLayout = (VariedFrameLayout) ViewHelper.findView(view, 2131362389);
                        if (extraFrameLayout != null) {
                            id = 2131362419;
                            LabelPickView labelPickView = (LabelPickView) ViewHelper.findView(view, 2131362419);
                            if (labelPickView != null) {
                                id = 2131362469;
                                VariedTextView location = (VariedTextView) ViewHelper.findView(view, 2131362469);
                                if (location != null) {
                                    id = 2131362686;
                                    PriceView priceView = (PriceView) ViewHelper.findView(view, 2131362686);
                                    if (priceView != null) {
                                        id = 2131362695;
                                        RecyclerView imageList = (RecyclerView) ViewHelper.findView(view, 2131362695);
                                        if (imageList != null) {
                                            id = 2131362696;
                                            CardView cardView = (CardView) ViewHelper.findView(view, 2131362696);
                                            if (cardView != null) {
                                                id = 2131362747;
                                                VariedTextView release = (VariedTextView) ViewHelper.findView(view,
                                                        2131362747);
                                                if (release != null) {
                                                    id = 2131362788;
                                                    VariedTextView option = (VariedTextView) ViewHelper.findView(view,
                                                            2131362788);
                                                    if (option != null) {
                                                        id = 2131362822;
                                                        VariedFrameLayout labelLayout = (VariedFrameLayout) ViewHelper
                                                                .findView(view, 2131362822);
                                                        if (labelLayout != null) {
                                                            id = 2131362834;
                                                            VariedFrameLayout priceLayout = (VariedFrameLayout) ViewHelper
                                                                    .findView(view, 2131362834);
                                                            if (priceLayout != null) {
                                                                // The binding is assigned and its root made the
                                                                // content view. After this, the click listener can
                                                                // match clicked views.
                                                                setContentView((this.binding =
                                                                        new ActivityReleaseProductBinding(
                                                                        (ConstraintLayout) view, back, titleEdit,
                                                                        frameLayout, contentEdit, extraFrameLayout,
                                                                        labelPickView, location, priceView, imageList,
                                                                        cardView, release, option, labelLayout,
                                                                        priceLayout)).getRoot());
                                                                // The image list then gets three vertical staggered
                                                                // columns, with spacing of 8 dp converted to pixels.
                                                                binding.back.setOnClickListener(clickListener);

                                                                ((RecyclerView) binding.imageList).setLayoutManager(
                                                                        new StaggeredGridLayoutManager(3,
                                                                                StaggeredGridLayoutManager.VERTICAL));
                                                                ((RecyclerView) binding.imageList).addItemDecoration(
                                                                        new GridSpacingItemDecoration(3,
                                                                                DensityUtils.dp2px(this, 8), false));
                                                                // An adapter that is already present is reused.
                                                                if (adapter == null) {
                                                                    adapter = new AddressListAdapter();
                                                                }

                                                                // The presenter is stored on the adapter and then
                                                                // asked isEdit(). Images are initialised only when
                                                                // not editing, and always before the adapter is
                                                                // attached.
                                                                if (!(adapter.presenter = presenter).isEdit()) {
                                                                    presenter.initImages();
                                                                }
                                                                ((RecyclerView) binding.imageList).setAdapter(adapter);

                                                                ((VariedTextView) binding.option).setVisibility(View.GONE);
                                                                ((VariedTextView) binding.option)
                                                                        .setOnClickListener(new ProductOptionListener(this));
                                                                // The option view is hidden above but still gets its
                                                                // own listener. Back, release, price and label areas
                                                                // share clickListener, and the label picker is
                                                                // passed setAddSelector(false).
                                                                binding.back.setOnClickListener(clickListener);
                                                                ((VariedTextView) binding.release).setOnClickListener(clickListener);
                                                                ((VariedFrameLayout) binding.priceLayout).setOnClickListener(clickListener);
                                                                ((VariedFrameLayout) binding.labelLayout).setOnClickListener(clickListener);
                                                                ((LabelPickView) binding.labelPickView).setAddSelector(false);
                                                                // Location gets its own handler, which writes the
                                                                // area code into the draft.
                                                                binding.location.setOnClickListener(new ProductLocationListener(this));
                                                                // Runs only after every handler is wired, and
                                                                // receives the intent id, which may be null.
                                                                presenter.loadProduct(editProductId);
                                                                // isEdit() is checked after loadProduct, and in edit
                                                                // mode the release button's text is replaced with a
                                                                // fixed string.
                                                                if (presenter.isEdit()) {
                                                                    ((VariedTextView) binding.release).setText("\u4fee\u6539");
                                                                }
                                                                // Returning here skips the missing-view exception
                                                                // below.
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
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed. id still holds that view's resource id, and its name
        // goes into the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
