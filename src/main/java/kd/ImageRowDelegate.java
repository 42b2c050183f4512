/*
 * Shows one image row and, when it is tapped, opens a photo viewer over every image in the list.
 * bind loads a low-resolution copy into the row's RoundImageView and registers that view in
 * GroupTransformer's static cache under the "page_main" key, indexed by the image's mode. On
 * click, the listener gathers the IMAGE items from the presenter in list order and makes a
 * PhotoItem for each, keyed by mode. It then starts the viewer at the clicked image's key, with a
 * GroupTransformer built on that same key.
 */
package kd;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import binding.ChildViewBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import contract.ProductDetailContract;
import app.product.presenter.ProductDetailsPresenter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.widget.RoundImageView;
import com.product.show.R;
import app.pay.CollectionUtils;
import app.pay.StringUtils;
import ec.CommentReplyFactory;
import app.market.Image;
import hd.BaseRowDelegate;
import p5.ViewerBuilder;
import r5.ViewTransformer;
import productimage.ImageLoader;
import xd.GroupTransformer;
import xd.PhotoDataProvider;
import xd.PhotoLoader;
import xd.PhotoOverlayCustomizer;
import xd.PhotoViewerCallback;
import xd.SingleViewTransformer;
import yd.PhotoItem;

import java.util.ArrayList;
import java.util.HashMap;

public class ImageRowDelegate extends BaseRowDelegate {
    public ImageRowDelegate(ProductDetailContract contract) {
        super(contract);
    }

    /**
     * Replaced on each bind, so it points at the last bound row.
     */
    public ChildViewBinding binding = null;


    @Override
    public int getItemType() {
        return CommentReplyFactory.IMAGE;
    }

    @Override
    public void bind(BaseViewHolder holder, CommentReplyFactory.CommentReplyHolder item) {
        View rootItemView = holder.itemView;
        RoundImageView imageView = (RoundImageView) CollectionUtils.findChildViewById(rootItemView, R.id.content);
        if (imageView == null) {
            String resourceName = rootItemView.getResources().getResourceName(R.id.content);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ChildViewBinding current = binding = new ChildViewBinding((ConstraintLayout) rootItemView, imageView);
        Image image = item.image;
        // item.image is read without a check, so it must be non-null. Its mode keys both the
        // cached view and the viewer's starting position.
        long id = image.mode;
        RoundImageView transitionView = (RoundImageView) current.child;
        // views of this page, keyed by image id, for the viewer's enter/exit transition
        SparseArray views = (SparseArray) ((HashMap) GroupTransformer.Cache.views).get("page_main");
        // The SparseArray for this key is created on first use and reused afterwards. The map is
        // static, so its entries outlive any single delegate.
        if (views == null) {
            views = new SparseArray<>();
            ((HashMap) GroupTransformer.Cache.views).put("page_main", views);
        }
        // Narrowing to int keeps only the low 32 bits, so a mode of 4294967297 is stored at key 1.
        // A later view with the same key replaces the earlier one.
        views.put((int) id, transitionView);
        //显示图片的控件
        ImageLoader.Builder request = ImageLoader.builder((RoundImageView) binding.child);
        //网络图片路径
        request.url = ImageLoader.buildUrl(item.image.getUrl());
        // The row shows only a reduced-resolution copy of the image.
        request.useLowResolution();
        request.into((RoundImageView) binding.child);

        binding.child.setOnClickListener(v -> {
            ImageView clicked = (ImageView) v;
            ProductDetailsPresenter presenter = (ProductDetailsPresenter) ImageRowDelegate.this.contract;
            // Taps made while the presenter has no attached view do nothing.
            if (presenter.isViewAttached()) {
                ArrayList<Image> images = new ArrayList<>();
                int size = presenter.items.size();
                // Images are collected at click time, so the viewer sees the list as it is then,
                // not as it was when the row was bound.
                for (int i = 0; i < size; i++) {
                    if (presenter.items.get(i).itemType == CommentReplyFactory.IMAGE) {
                        images.add(presenter.items.get(i).image);
                    }
                }
                images.indexOf(image);
                ArrayList<PhotoItem> photos = new ArrayList<>();
                int imageCount = images.size();
                for (int i = 0; i < imageCount; i++) {
                    photos.add(new PhotoItem(images.get(i).mode, images.get(i)));
                }
                long initKey = image.mode;
                // The clicked view's context must be a FragmentActivity, or this cast fails.
                FragmentActivity context = (FragmentActivity) clicked.getContext();
                ViewTransformer transformer = StringUtils.isBlank("page_main") ? new SingleViewTransformer(clicked) : new GroupTransformer("page_main");
                ViewerBuilder builder = new ViewerBuilder(context, new PhotoLoader(), new PhotoDataProvider(photos), transformer, initKey);
                builder.overlayCustomizer = new PhotoOverlayCustomizer();
                // One PhotoViewerCallback object serves as view-holder customizer, page callback
                // and viewer callback.
                PhotoViewerCallback callback = new PhotoViewerCallback();
                builder.vhCustomizer = callback;
                builder.pageCallback = callback;
                builder.viewerCallback = callback;
                builder.show();
            }
        });

    }

    @Override
    public int getLayoutId() {
        return 2131558735;
    }
}
