/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not published on Maven Central): only the
 * members the app calls. Base of the message elements; holds the file download every file element shares.
 */
package com.tencent.imsdk.v2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class V2TIMElem {

    public static class V2ProgressInfo {
        private final long currentSize;
        private final long totalSize;

        public V2ProgressInfo(long currentSize, long totalSize) {
            this.currentSize = currentSize;
            this.totalSize = totalSize;
        }

        public long getCurrentSize() {
            return currentSize;
        }

        public long getTotalSize() {
            return totalSize;
        }
    }

    /**
     * Copies source (an http(s) URL or a local file path) to path on a background thread; progress
     * and the result arrive on the main thread. A missing source fails with 6017.
     */
    static void download(final String source, final String path, final V2TIMDownloadCallback callback) {
        if (source == null || source.isEmpty() || path == null || path.isEmpty()) {
            V2TIMManager.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) callback.onError(V2TIMManager.ERR_INVALID_PARAMETERS, "nothing to download");
                }
            });
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream in;
                    long total;
                    // A source without an http or https scheme is read as a local file, whereas
                    // the IM SDK downloads images from its servers.
                    if (source.startsWith("http://") || source.startsWith("https://")) {
                        URLConnection connection = new URL(source).openConnection();
                        total = connection.getContentLengthLong();
                        in = connection.getInputStream();
                    } else {
                        File file = new File(source);
                        total = file.length();
                        in = new java.io.FileInputStream(file);
                    }
                    File target = new File(path);
                    if (target.getParentFile() != null) target.getParentFile().mkdirs();
                    long done = 0;
                    try (InputStream input = in; OutputStream out = new FileOutputStream(target)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = input.read(buffer)) > 0) {
                            out.write(buffer, 0, n);
                            done += n;
                            final V2ProgressInfo info = new V2ProgressInfo(done, total);
                            V2TIMManager.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) callback.onProgress(info);
                                }
                            });
                        }
                    }
                    V2TIMManager.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) callback.onSuccess();
                        }
                    });
                } catch (final Exception e) {
                    V2TIMManager.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) callback.onError(-1, String.valueOf(e.getMessage()));
                        }
                    });
                }
            }
        }, "V2TIMDownload").start();
    }
}
