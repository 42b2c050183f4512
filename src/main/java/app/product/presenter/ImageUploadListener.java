package app.product.presenter;

import app.pay.AppHelper;
import app.push.Controllers;
import app.push.MediaUploader;
import logging.Logger2;

import app.market.Image;

import java.util.ArrayList;
import java.util.List;

/**
 * Upload callback for edit mode. It keeps the list that was sent so it can be merged back into the
 * draft.
 */
public class ImageUploadListener implements MediaUploader.UploadCallback {

    public final ReleaseProductPresenter presenter;
    public final List images;

    public ImageUploadListener(ReleaseProductPresenter presenter, List images){
        super();
        this.presenter = presenter;
        this.images = images;
    }
    @Override
    public void onUploadFailed() {
        // On failure the draft is left unchanged and the user can submit again.
        AppHelper.showStyledToastGlobal("发布失败请重试");
        Controllers.getInstance().getShareController().hideLoading();
    }

    @Override
    public void onUploadSuccess(List<MediaUploader.UploadItem> result) {
        Logger2.log("ProductShow", result.toString());
        Logger2.log("ProductShow", "上传完成");
        // The uploaded pictures are the draft's own Image objects, now carrying their keys, so the
        // draft's list (less the add tile) is what gets submitted.
        List<Image> submitted = new ArrayList<>(presenter.productDraft.images);
        submitted.remove(presenter.productDraft.addButton);
        // 向后端提交商品信息
        presenter.modifyProduct(submitted);
    }
}
