/* Stand-in for the iielse ImageViewer (com.github.iielse.imageviewer), which is not served: a full-screen pager of the tapped images. */
package xd;

import android.util.SparseArray;

import java.util.HashMap;

import cache.PageRegistry;

public class GroupTransformer extends viewer.KeyTransformer {
    public GroupTransformer(String pageKey) {
        super(pageKey);
    }

    /** The page views registry, the same map as cache.PageRegistry.Holder.pages. */
    public static class Cache {
        public static HashMap<String, SparseArray> views = PageRegistry.Holder.pages;
    }
}
