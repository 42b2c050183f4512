/* Stand-in for the iielse ImageViewer (com.github.iielse.imageviewer), which is not served: a full-screen pager of the tapped images. */
package imageviewer;

import android.app.Dialog;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

import photo.PreviewPhoto;
import viewer.PhotoProvider;
import viewer.ViewerCustomizer;
import viewer.ViewerImageLoader;
import viewer.ViewerOverlayCustomizer;
import viewer.ViewerSettings;

/**
 * Builds the viewer; show() opens a full-screen dialog paging through the provider's photos,
 * starting at the one whose id is initKey. Tapping a page closes it.
 */
public class ImageViewerBuilder {
    public final FragmentActivity activity;
    public final ViewerImageLoader loader;
    public final PhotoProvider provider;
    public final transform.Transformer transformer;
    public final long initKey;
    public ViewerOverlayCustomizer overlayCustomizer;
    public ViewerCustomizer vhCustomizer;
    public ViewerCustomizer viewerCustomizer;
    public ViewerCustomizer holderCustomizer;
    public ViewerCustomizer pageCallback;
    public ViewerCustomizer viewerCallback;
    public ViewerSettings settings;
    /** The open dialog, null before show(). */
    public Dialog dialog;
    public ViewPager2 pager;

    public ImageViewerBuilder(FragmentActivity activity, ViewerImageLoader loader, PhotoProvider provider, transform.Transformer transformer, long initKey) {
        this.activity = activity;
        this.loader = loader;
        this.provider = provider;
        this.transformer = transformer;
        this.initKey = initKey;
    }

    public void show() {
        // Only loadInitial is called, so no further pages are fetched when paging reaches either
        // end, unlike the iielse viewer, which asks its data provider for items before and after.
        final List<PreviewPhoto> photos = provider.loadInitial();
        // A plain full-screen dialog with no enter or exit transition; the transformer is stored
        // but never read here, whereas the iielse viewer animates from and back to the tapped
        // thumbnail.
        dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        pager = new ViewPager2(activity);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView view = new ImageView(parent.getContext());
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                view.setScaleType(ImageView.ScaleType.FIT_CENTER);
                view.setOnClickListener(v -> dialog.dismiss());
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                loader.load((ImageView) holder.itemView, photos.get(position));
            }

            @Override
            public int getItemCount() {
                return photos.size();
            }
        });
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (viewerCallback != null) {
                    viewerCallback.onPageSelected(position);
                }
            }
        });
        for (int i = 0; i < photos.size(); i++) {
            if (photos.get(i).id() == initKey) {
                pager.setCurrentItem(i, false);
                break;
            }
        }
        dialog.setContentView(pager);
        dialog.show();
    }
}
