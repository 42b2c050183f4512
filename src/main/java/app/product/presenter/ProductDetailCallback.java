/*
 * Turns a successful product-detail response into the header rows of the comment list on the
 * product details screen. The parsed detail is stored on the shared presenter, comment loading is
 * started, and then, if a view is attached, an ordered list of holders is built and handed to the
 * activity's adapter. Failures are only printed.
 */
package app.product.presenter;

import app.market.ProductSocial;
import app.pay.CollectionUtils;
import com.product.show.ui.product_details.ProductDetailsActivity;
import call.Call;
import ec.CommentReplyFactory;
import net.callback.ResponseCallback;
import app.http.response.ApiResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the presenter whose productDetail and items fields it overwrites, so it must be given the
 * same presenter the activity uses.
 */
public class ProductDetailCallback extends ResponseCallback {

    public final ProductDetailsPresenter presenter;

    public ProductDetailCallback(ProductDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call call, Exception e) {
        if (e != null) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(Object response) {
        // The response is cast unchecked, so the request must have been parsed into an ApiResponse
        // of ProductSocial; only code 0 is handled.
        ApiResponse<ProductSocial> apiResponse = (ApiResponse<ProductSocial>) response;
        if (apiResponse.getCode() == 0) {
            // 更新产品详情数据
            presenter.productDetail = apiResponse.getData();
            // 加载评论数据
            presenter.loadMessages(false);
            // 通知View更新UI
            if (presenter.isViewAttached()) {
                // Row order is author, title, one row per image, actions, price, optional tags,
                // divider, footer; for two images and no tags that gives eight rows.
                ProductSocial productDetail = presenter.productDetail;
                // 创建新的数据集
                List<CommentReplyFactory.CommentReplyHolder> newItems = new ArrayList<>();
                // 用户信息
                newItems.add(CommentReplyFactory.createHolder(CommentReplyFactory.AUTHOR, productDetail.getUserInfo(), productDetail));
                // 标题信息
                newItems.add(CommentReplyFactory.createHolder(CommentReplyFactory.TYPE_TITLE, productDetail.getProductInfo(), productDetail));
                // 图片列表
                int imageCount = productDetail.getProductInfo().getImages().size();
                for (int i = 0; i < imageCount; i++) {
                    CommentReplyFactory.CommentReplyHolder imageHolder = CommentReplyFactory.createEmpty(CommentReplyFactory.TYPE_IMAGE);
                    // Each image records its own index in mode, so three images get 0, 1 and 2.
                    productDetail.getProductInfo().getImages().get(i).mode = i;
                    imageHolder.image = productDetail.getProductInfo().getImages().get(i);
                    newItems.add(imageHolder);
                }
                // 操作按钮
                newItems.add(CommentReplyFactory.createHolder(CommentReplyFactory.TYPE_ACTIONS, productDetail, productDetail));
                // 价格信息
                CommentReplyFactory.CommentReplyHolder priceHolder = CommentReplyFactory.createHolder(CommentReplyFactory.TYPE_PRICE, productDetail.getUserInfo(), productDetail);
                // The price row shows the first photo-wall entry only when the photo wall is
                // non-empty; otherwise its image stays unset.
                if (!CollectionUtils.isEmpty(productDetail.getPhotoWall())) {
                    priceHolder.image = productDetail.getPhotoWall().get(0);
                }
                newItems.add(priceHolder);
                // 标签
                if (!CollectionUtils.isEmpty(productDetail.getPraise())) {
                    newItems.add(CommentReplyFactory.createHolder(CommentReplyFactory.TYPE_TAGS, productDetail.getPraise(), productDetail));
                }
                // 分隔线
                newItems.add(CommentReplyFactory.createEmpty(CommentReplyFactory.TYPE_DIVIDER));
                newItems.add(CommentReplyFactory.createEmpty(CommentReplyFactory.TYPE_FOOTER));
                // 更新Presenter数据集
                presenter.items = newItems;
                // 更新UI
                ((ProductDetailsActivity) presenter.view).commentAdapter.setItems(presenter.items);
                // 绑定商品详情
                ((ProductDetailsActivity) presenter.view).bindProductDetail(presenter.productDetail);
            }
        }
    }
}
