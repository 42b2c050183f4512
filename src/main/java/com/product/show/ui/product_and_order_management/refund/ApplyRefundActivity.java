/*
 * Builds the refund request screen. It reads the order id, product title, image URL and price from
 * the launching intent, binds the inflated layout's views into an ApplyRefundBinding, and fills in
 * the product image, title and both price views. The activity implements ViewBinder's
 * openImagePicker and removeImage and gives itself to the image-grid adapter as binder. Both
 * methods edit the one selectedImages list the adapter displays, so up to three images can be
 * added or removed. Submitting is handed to ApplyRefundClickListener, which receives this
 * activity.
 */
package com.product.show.ui.product_and_order_management.refund;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.adapter.NodeAdapter;
import base.BaseActivity;
import com.live.widget.RoundImageView;
import com.live.widget.VariedFrameLayout;
import com.live.widget.VariedTextView;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.product.show.widget_view.PriceView;
import com.youth.banner.R;
import util.DensityUtils;
import app.binder.ViewBinder;
import app.market.Image;
import productimage.GridSpacingItemDecoration;
import productimage.GlideImageEngine;
import productimage.ImageLoader;
import productimage.SandboxUriTransformEngine;
import refundbinding.ApplyRefundBinding;
import titlebar.TitleBar;
import titlebinding.TitleLayoutBinding;
import app.pay.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ApplyRefundActivity extends BaseActivity implements ViewBinder {

    public TitleBar titleBar;

    public String orderId;
    public String productTitle;
    public String productImageUrl;

    // 商品价格，显示在页面
    public String price ;


    /**
     * Created in onCreate only when still null, so an adapter that is already set is kept.
     */
    public NodeAdapter adapter;

    /**
     * Stays null unless every required view is found; if any lookup fails, onCreate throws before
     * this is assigned.
     */
    public ApplyRefundBinding binding = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getStringExtra returns null for any extra that is absent, so each of these four fields
        // may be null; price goes straight into both PriceViews below.
        orderId = getIntent().getStringExtra("order_id");
        productTitle = getIntent().getStringExtra("product_title");
        productImageUrl = getIntent().getStringExtra("product_image_url");
        price = getIntent().getStringExtra("price");

        Context context = this;
        // Inflated with no parent and attachToRoot false, so nothing shows until setContentView
        // runs further down, after every child lookup has succeeded.
        View view = getLayoutInflater().inflate(2131558450, null, false);
        // 依次查找布局中的子视图，缺少任何一个都会抛出异常
        int missingId = 2131361856;
        // Each lookup is preceded by storing its id in missingId. When a lookup returns null,
        // control falls out of the nested ifs to the throw at the end with that view's id still
        // stored. For example, if the EditText is absent, missingId still holds the EditText's id.
        View titleView = CollectionUtils.findChildViewById(view, 2131361856);
        if (titleView != null) {
            TitleLayoutBinding titleBinding = TitleLayoutBinding.bind(titleView);
            missingId = 2131362064;
            ConstraintLayout contentLayout = (ConstraintLayout) CollectionUtils.findChildViewById(view, 2131362064);
            if (contentLayout != null) {
                missingId = 2131362383;
                EditText inputText = (EditText) CollectionUtils.findChildViewById(view, 2131362383);
                if (inputText != null) {
                    missingId = 2131362389;
                    VariedFrameLayout inputFrame = (VariedFrameLayout) CollectionUtils.findChildViewById(view, 2131362389);
                    if (inputFrame != null) {
                        missingId = 2131362686;
                        PriceView refundPriceView = (PriceView) CollectionUtils.findChildViewById(view, 2131362686);
                        if (refundPriceView != null) {
                            missingId = 2131362692;
                            PriceView productPriceView = (PriceView) CollectionUtils.findChildViewById(view, 2131362692);
                            if (productPriceView != null) {
                                missingId = 2131362693;
                                TextView priceLabel = (TextView) CollectionUtils.findChildViewById(view, 2131362693);
                                if (priceLabel != null) {
                                    missingId = 2131362694;
                                    RoundImageView productImage = (RoundImageView) CollectionUtils.findChildViewById(view, 2131362694);
                                    if (productImage != null) {
                                        missingId = 2131362699;
                                        PriceView totalPriceView = (PriceView) CollectionUtils.findChildViewById(view, 2131362699);
                                        if (totalPriceView != null) {
                                            missingId = 2131362700;
                                            TextView totalLabel = (TextView) CollectionUtils.findChildViewById(view, 2131362700);
                                            if (totalLabel != null) {
                                                missingId = 2131362731;
                                                RecyclerView imageList = (RecyclerView) CollectionUtils.findChildViewById(view, 2131362731);
                                                if (imageList != null) {
                                                    missingId = 2131362732;
                                                    CardView imageCard = (CardView) CollectionUtils.findChildViewById(view, 2131362732);
                                                    if (imageCard != null) {
                                                        missingId = 2131362759;
                                                        VariedTextView submitButton = (VariedTextView) CollectionUtils.findChildViewById(view, 2131362759);
                                                        if (submitButton != null) {
                                                            missingId = 2131362950;
                                                            TextView labelView = (TextView) CollectionUtils.findChildViewById(view, 2131362950);
                                                            if (labelView != null) {
                                                                missingId = 2131362951;
                                                                TextView hintView = (TextView) CollectionUtils.findChildViewById(view, 2131362951);
                                                                if (hintView != null) {
                                                                    missingId = 2131362952;
                                                                    TextView tipView = (TextView) CollectionUtils.findChildViewById(view, 2131362952);
                                                                    if (tipView != null) {
                                                                        missingId = 2131362953;
                                                                        TextView productTitleView = (TextView) CollectionUtils.findChildViewById(view, 2131362953);
                                                                        if (productTitleView != null) {
                                                                            // This lookup uses the title id from the imported R
                                                                            // class, unlike the literal ids used above.
                                                                            missingId = R.id.title;
                                                                            TextView titleText = (TextView) CollectionUtils.findChildViewById(view, R.id.title);
                                                                            if (titleText != null) {
                                                                                // The inflated root itself must be a
                                                                                // ConstraintLayout, or this cast throws
                                                                                // ClassCastException.
                                                                                ConstraintLayout root = (ConstraintLayout) view;
                                                                                binding = new ApplyRefundBinding(root, titleBinding, contentLayout, inputText,
                                                                                        inputFrame, refundPriceView, productPriceView, priceLabel, productImage,
                                                                                        totalPriceView, totalLabel, imageList, imageCard, submitButton,
                                                                                        labelView, hintView, tipView, productTitleView, titleText);
                                                                                // The view becomes the content only here, once all
                                                                                // lookups have passed.
                                                                                setContentView(root);

                                                                                titleBar = new TitleBar(this);
                                                                                titleBar.attach(this);
                                                                                titleBar.getTitleView().setText("申请退款");

                                                                                // 上传的图片列表
                                                                                ((RecyclerView) binding.imageList).setLayoutManager(new StaggeredGridLayoutManager(3, OrientationHelper.VERTICAL));
                                                                                ((RecyclerView) binding.imageList).addItemDecoration(new GridSpacingItemDecoration(3, DensityUtils.dpToPx(context, 8), false));
                                                                                // On a fresh activity the field is null, so a new
                                                                                // NodeAdapter is made; an adapter that is already
                                                                                // set is reused.
                                                                                if (this.adapter == null){
                                                                                    // 在onCreate()中初始化
                                                                                    this.adapter = new NodeAdapter();
                                                                                }

                                                                                // 显示商品图片
                                                                                ImageLoader.Builder loader = ImageLoader.builder(binding.productImage);
                                                                                // A null URL from the intent is passed on unchanged;
                                                                                // the same productImage view is given to both
                                                                                // builder() and into().
                                                                                loader.setUrl(productImageUrl);
                                                                                loader.keepPlaceholder();
                                                                                loader.into(binding.productImage);

                                                                                // 显示商品名字
                                                                                ((TextView)binding.productTitle).setText(productTitle);
                                                                                ((PriceView)binding.productPriceView).setPrice(price);
                                                                                ((PriceView)binding.refundPriceView).setPrice(price);

                                                                                // Setting binder before setAdapter means the adapter
                                                                                // has its callback target from its first bind.
                                                                                adapter.binder = this; // 图片的添加和删除回调
                                                                                // This assigns the same list object, not a copy, so
                                                                                // adds and removes made in the methods below show
                                                                                // after notifyDataSetChanged. The field initializer
                                                                                // has already run at construction, so the list is
                                                                                // non-null here even though it is declared after
                                                                                // onCreate.
                                                                                adapter.items = selectedImages;
                                                                                ((RecyclerView) binding.imageList).setAdapter(adapter);

                                                                                // The submit work happens in
                                                                                // ApplyRefundClickListener, which is handed this
                                                                                // activity.
                                                                                binding.submitButton.setOnClickListener(new ApplyRefundClickListener(this));
                                                                                // Returning here skips the exception below; reaching
                                                                                // the end of the method means some lookup returned
                                                                                // null.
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
                    }
                }
            }
        }
        // Turns the id of the first missing view into its resource name for the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // 用于存储已选择的图片
    public List<Image> selectedImages = new ArrayList<>();


    /**
     * Opens the gallery for images only. The cap is 3 minus
     * CollectionUtils.safeSize(selectedImages), so with two images already chosen, 3 - 2 = 1 more
     * may be picked.
     */
    @Override
    public void openImagePicker() {
        // 配置选择器
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageEngine.getInstance())
                .setMaxSelectNum(3 - CollectionUtils.safeSize(selectedImages)) // 最大选择数量
                .setSandboxFileEngine(new SandboxUriTransformEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    // Runs when the user confirms a pick; if CollectionUtils.isListEmpty reports
                    // the result empty, nothing changes.
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // 处理选择结果
                        if (CollectionUtils.isListEmpty(result)){
                            return;
                        }
                        int count = result.size();
                        for (int x = 0; x < count; x += 1){
                            LocalMedia res = result.get(x);
                            // Each pick becomes an Image built from the file's real path, width
                            // and height.
                            Image image = new Image<>(
                                    res.getRealPath(),
                                    res.getWidth(),
                                    res.getHeight()
                            );
                            // Appended after earlier picks, so the order of images in the grid
                            // follows the order they were chosen.
                            selectedImages.add(image);
                        }
                        if (adapter != null) {
                            // Redraws the whole grid, since one callback can append several items
                            // at once.
                            adapter.notifyDataSetChanged();
                        }

                    }

                    // Cancelling leaves selectedImages and the grid unchanged.
                    @Override
                    public void onCancel() {
                        // 取消选择
                    }
                });
    }

    /**
     * The index must be from 0 to size-1, or List.remove throws IndexOutOfBoundsException.
     */
    @Override
    public void removeImage(int position) {
        selectedImages.remove(position);
        if (this.adapter != null){
            // A full refresh, so later items show shifted down by one index.
            this.adapter.notifyDataSetChanged();
        }
    }
}
