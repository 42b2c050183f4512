// Stand-in for TUIChat's image-scan download task (TUIKit, com.tencent.qcloud.tuikit.tuichat, obfuscated
// name d_2), which is not published on a public registry. Only the members the app reads.
package com.tencent.qcloud.tuikit.tuichat.component.imagevideoscan;

import android.view.View;
import android.widget.ImageView;

import message.ImageMessageBean;

/**
 * Downloads one image for the image viewer page: a is the page's holder, b the image message, c
 * the path the image is saved to. On success the downloader hides a.p and posts the image.
 */
public class d_2 implements ImageMessageBean.ImageItem.DownloadCallback {
    public final Holder a;
    public final ImageMessageBean b;
    public final String c;

    public d_2(Holder a, ImageMessageBean b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void onError(int code, String desc) {
        if (a.p != null) {
            a.p.setVisibility(View.GONE);
        }
    }

    @Override
    public void onProgress(long currentSize, long totalSize) {
        if (a.p != null) {
            a.p.setVisibility(View.VISIBLE);
        }
    }

    /** The viewer page's views: p the progress view, photoView where the image is shown. */
    public static class Holder {
        public View p;
        public ImageView photoView;
    }
}
