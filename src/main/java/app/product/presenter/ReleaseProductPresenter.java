/*
 * Drives the product release screen. It holds a ProductDraft, fills the screen from it, uploads
 * the draft's pictures through the shared media uploader and then posts either a new product or an
 * edit of an existing one. loadProduct sets productId and editMode; a non-blank id fetches the
 * product, and LoadProductCallback replaces the draft. submitProduct branches on editMode: edits
 * upload only pictures with a path and then call modifyProduct, while new products upload every
 * picture and post pushProduct. A trailing draft entry of kind -1 is treated as the add tile and
 * left out of uploads and submissions.
 */
package app.product.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import contract.ReleasePresenter;
import contract.ReleaseView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.product.show.MyApp;
import com.product.show.ui.release_product.ReleaseProductActivity;
import com.product.show.widget_view.LabelPickView;
import com.product.show.widget_view.PriceView;

import app.http.HttpRequestBuilder;
import app.market.Image;
import app.pay.AppHelper;
import app.pay.CollectionUtils;
import app.pay.StringUtils;
import app.push.Controllers;
import app.push.MediaUploader;
import client.HttpClient;
import call.Call;
import draft.ProductDraft;
import callback.ResponseCallback;
import response.ApiResponse;
import picker.ImagePickResultHandler;
import productimage.GalleryPickerFactory;
import productimage.PriceFormatter;
import logging.Logger2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ReleaseProductPresenter implements ReleasePresenter {
    /**
     * Set by loadProduct and sent as product_id by modifyProduct; a blank value means a new
     * product.
     */
    public String productId;
    public ReleaseView view;
    /**
     * Stays null until fillViews or LoadProductCallback assigns it. removeImage, submitProduct and
     * openImagePicker dereference it unchecked, so one of those must have run first.
     */
    public ProductDraft productDraft = null;
    /**
     * A private preferences file: saveDraft writes the draft under one key, and clear wipes the
     * whole file.
     */
    public SharedPreferences prefs;
    public boolean editMode = false;

    public ReleaseProductPresenter(ReleaseView view) {
        this.view = view;
        prefs = MyApp.context.getSharedPreferences(
                "ReleaseProductData",
                Context.MODE_PRIVATE
        );
    }

    @Override
    public void removeImage(int position) {
        // Empty lists and positions past the end are ignored. With three entries, position 3
        // returns, while position 1 removes the middle entry and the adapter, which shares this
        // list after fillViews, redraws.
        if (CollectionUtils.isEmpty(productDraft.images)
                || position >= productDraft.images.size()){
            return;
        }
        productDraft.images.remove(position);
        if (view != null) {
            ReleaseProductActivity releaseProductActivity = (ReleaseProductActivity) view;
            if (releaseProductActivity.adapter != null) {
                releaseProductActivity.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public boolean isEditMode() {
        return editMode;
    }

    @Override
    public void submitProduct() {
        if (editMode) {
            // Loading is shown before any work, so every path below must end in an upload or
            // request callback that hides it.
            Controllers.getInstance().getShareController().showLoading((Context) view, "发布中...");
            if (!CollectionUtils.isEmpty(productDraft.images)) {
                List<Image> images = productDraft.images;
                // Only the last entry is checked for the add tile; a kind -1 entry elsewhere would
                // be uploaded.
                Image tail = images.get(images.size() - 1);
                List<Image> picUploads;
                if (tail.kind == -1) {
                    picUploads = new ArrayList<>();
                    // The subList is copied so that filtering below cannot shrink the draft's own
                    // list.
                    picUploads.addAll(productDraft.images.subList(0, productDraft.images.size() - 1));
                } else {
                    // A copy as well, so the blank-path removal below leaves the draft's own list
                    // untouched.
                    picUploads = new ArrayList<>(productDraft.images);
                }
                // 这部分是过滤图片地址为空的图片

                // 遍历列表，使用迭代器安全删除
                Iterator<Image> iterator = picUploads.iterator();
                // Removal goes through the iterator so the list can be changed while it is being
                // walked.
                while (iterator.hasNext()) {
                    Image next = iterator.next();
                    if (StringUtils.isBlank(next.path)) {
                        iterator.remove();
                    }
                }


                // When no picture has a path, the draft's pictures are submitted directly. For
                // example, [A, B, tile] with blank paths gives modifyProduct([A, B]) as a subList
                // view. Otherwise the filtered list is uploaded, and ImageUploadListener then
                // submits the whole draft list, less addButton.
                if (CollectionUtils.isEmpty(picUploads)) { // 没有需要上传的图片
                    if (tail.kind == -1) {
                        modifyProduct(productDraft.images.subList(0, productDraft.images.size() - 1));
                    } else {
                        modifyProduct(productDraft.images);
                    }
                } else {
                    // 传递图片
                    Controllers.getInstance().getMediaUploader().uploadMedia(
                            picUploads,
                            5,
                            1,
                            Controllers.getInstance().user().session.getToken(),
                            new ImageUploadListener(this,picUploads)
                    );
                }
            } else {
                // An edit with no images at all is submitted at once with that empty or null list.
                modifyProduct(productDraft.images);
            }
        } else {
            // 执行发布
            Controllers.getInstance().getShareController().showLoading((Context) view, "发布中...");
            // A new product needs at least one picture; without one, loading is hidden and no
            // request is made.
            if (CollectionUtils.isEmpty(productDraft.images)){
                Controllers.getInstance().getShareController().hideLoading();
                return;
            }

            List<Image> uploads;
            // For [P1, P2, tile], uploads becomes the copy [P1, P2]. Without a trailing tile,
            // uploads is the draft's own list.
            if (productDraft.images.get(productDraft.images.size()-1).kind == -1){
                uploads = new ArrayList<>();
                uploads.addAll(productDraft.images.subList(0,productDraft.images.size() - 1));
            }else {
                uploads = productDraft.images;
            }

            Controllers.getInstance().getMediaUploader().uploadMedia(
                    uploads,
                    5,
                    1,
                    Controllers.getInstance().user().session.getToken(),
                    new MediaUploader.UploadCallback() {
                        @Override
                        public void onUploadFailed() {
                            AppHelper.showStyledToastGlobal("发布失败请重试");
                            Controllers.getInstance().getShareController().hideLoading();
                        }

                        @Override
                        public void onUploadSuccess(List<MediaUploader.UploadItem> result) {
                            Logger2.log("ProductShow", result.toString());
                            Logger2.log("ProductShow", "上传完成");
                            Map<String, String> params = new HashMap<>();
                            params.put("description", productDraft.description);
                            // Only Image fields marked with @Expose are written into the images
                            // JSON, and the list is serialized only after the upload has finished.
                            params.put("images", new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(uploads));
                            params.put("price", productDraft.price + "");
                            params.put("adcode", productDraft.adcode + "");
                            String title = productDraft.title;
                            // A missing title is sent as an empty string rather than omitted.
                            if (title == null) {
                                title = "";
                            }
                            params.put("title", title);
                            // Labels are sent only when some are selected. Loaded labels live in
                            // labels, not selectedLabels, so they are not resent unless picked
                            // again.
                            if (!CollectionUtils.isEmpty(productDraft.selectedLabels)){
                                params.put("label", new Gson().toJson(productDraft.selectedLabels));
                            }
                            HttpRequestBuilder builder = HttpClient.newRequest();
                            builder.url = "https://api.shop.example/api/pushProduct";
                            builder.addParams(params);
                            // PushProductCallback closes the screen on code 0 and hides loading.
                            builder.build().enqueue(new PushProductCallback(ReleaseProductPresenter.this));
                        }
                    }
            );

        }
    }

    @Override
    public void clear() {
        if (prefs != null) {
            // commit writes synchronously, so the file is empty once this returns.
            prefs.edit().clear().commit();
        }
    }

    @Override
    public void openImagePicker() {
        if (view != null) {
            ReleaseProductActivity activity = (ReleaseProductActivity) view;
            // The limit is 9 minus the real pictures. For [P1, P2, addButton] that is 9 - 2 = 7;
            // with no add tile, the full size counts. The chosen pictures go to
            // ImagePickResultHandler together with the draft.
            GalleryPickerFactory.createPicker(activity)
                    .setMaxSelectNum(9 - (productDraft.images.contains(productDraft.addButton) ? productDraft.images.size() - 1 : productDraft.images.size()))
                    .forResult(new ImagePickResultHandler(activity, productDraft));
        }
    }

    /**
     * Sends the same fields as the publish path plus product_id. Public and final because
     * ImageUploadListener calls it once uploads finish.
     */
    public final void modifyProduct(List<Image> uploads) {
        Map<String, String> params = new HashMap<>();
        params.put("product_id", productId);
        params.put("description", productDraft.description);
        params.put("images", new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(uploads));
        params.put("price", productDraft.price + "");
        params.put("adcode", productDraft.adcode + "");
        String title = productDraft.title;
        if (title == null) {
            title = "";
        }
        params.put("title", title);
        if (!CollectionUtils.isEmpty(productDraft.selectedLabels)){
            params.put("label", new Gson().toJson(productDraft.selectedLabels));
        }
        HttpRequestBuilder builder = HttpClient.newRequest();
        builder.url = "https://api.shop.example/api/modifyProduct";
        // Values here are merged into any params the builder already holds, overriding keys of the
        // same name.
        Map<String, String> existingParams = builder.params;
        if (existingParams != null) {
            existingParams.putAll(params);
        } else {
            builder.params = params;
        }
        // Mirrors PushProductCallback: closes the screen on code 0 and hides loading after any
        // success, but on failure only when an exception is present.
        builder.build().enqueue(new ResponseCallback() {
            @Override
            public void onFailure(Call call, Exception e) {
                if (e != null) {
                    Controllers.getInstance().getShareController().hideLoading();
                }
            }

            @Override
            public void onSuccess(Object data) {
                ApiResponse apiResponse = (ApiResponse) data;
                if (apiResponse.getCode() == 0) {
                    if (view != null) {
                        ((ReleaseProductActivity) view).finish();
                    }
                }
                Controllers.getInstance().getShareController().hideLoading();
            }
        });
    }

    @Override
    public void fillViews() {
        // The new-product flow gets its empty draft here.
        if (productDraft == null){
            productDraft = new ProductDraft();
        }
        if (view != null) {
            ReleaseProductActivity activity = (ReleaseProductActivity) view;
            if (activity.adapter != null) {
                // The adapter gets the draft's list itself, not a copy, so removals and inserts
                // show after notifyDataSetChanged.
                activity.adapter.items = productDraft.images;
            }
            // 插入描述
            ((EditText) activity.binding.description).setText(productDraft.description);

            // A positive price is formatted and shows the currency symbol; zero or negative shows
            // a placeholder and hides the symbol.
            if (productDraft.price > 0) {
                ((PriceView) activity.binding.price).setPrice(PriceFormatter.formatPrice(productDraft.price));
                ((PriceView) activity.binding.price).getSymbol().setVisibility(View.VISIBLE);
            }else {
                ((PriceView) activity.binding.price).setPrice("请输入价格");
                ((PriceView) activity.binding.price).getSymbol().setVisibility(View.GONE);
            }
            // A blank title leaves the field as it is.
            if (!StringUtils.isBlank(productDraft.title)) {
                ((EditText) activity.binding.title).setText(productDraft.title);
            }

            // Each label is added to the picker in list order.
            if (!CollectionUtils.isEmpty(productDraft.labels)) {
                for (int j = 0,len = CollectionUtils.size(productDraft.labels); j < len; j++) {
                    ((LabelPickView) activity.binding.labels).addLabel(productDraft.labels.get(j));
                }
            }

        }
    }

    @Override
    public ProductDraft getProductData() {
        return productDraft;
    }

    @Override
    public void saveDraft() {
        // The whole draft is stored as JSON under a single key; nothing is saved before a draft
        // exists.
        if (prefs != null && productDraft != null) {
            prefs.edit().putString("releaseProductData", new Gson().toJson(productDraft)
            ).commit();
        }
    }

    @Override
    public void loadProduct(String productId){
        this.productId = productId;
        // A blank id switches to new-product mode without any request, though the blank id is
        // still stored.
        if (StringUtils.isBlank(productId)){
            this.editMode = false;
            return;
        }
        // Edit mode is set before the response arrives, so a submit made in between takes the edit
        // path with the current draft.
        editMode = true;
        HttpRequestBuilder builder = HttpClient.newRequest();
        builder.url = "https://api.shop.example/api/getEditProduct";
        builder.addParam("product_id", this.productId);
        builder.build().enqueue(new LoadProductCallback(this));
    }

}
