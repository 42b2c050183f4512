/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not published on Maven Central): only the
 * members the app calls. Image element: the local original plus, once sent, its original/thumb/large renditions.
 */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMImageElem extends V2TIMElem {
    public static final int V2TIM_IMAGE_TYPE_ORIGIN = 0;
    public static final int V2TIM_IMAGE_TYPE_THUMB = 1;
    public static final int V2TIM_IMAGE_TYPE_LARGE = 2;

    private final String path;
    private final List<V2TIMImage> imageList = new ArrayList<>();

    public V2TIMImageElem(String path) {
        this.path = path;
    }

    /** The local original, for images this device sent. */
    public String getPath() {
        return path;
    }

    /** Empty until the message is sent. */
    public List<V2TIMImage> getImageList() {
        return imageList;
    }

    public static class V2TIMImage {
        private final int type;
        private final String uuid;
        private final int width;
        private final int height;
        private final String url;

        public V2TIMImage(int type, String uuid, int width, int height, String url) {
            this.type = type;
            this.uuid = uuid;
            this.width = width;
            this.height = height;
            this.url = url;
        }

        public int getType() {
            return type;
        }

        public String getUUID() {
            return uuid;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public void downloadImage(String path, V2TIMDownloadCallback callback) {
            download(url, path, callback);
        }
    }
}
