/*
 * Keeps one process-wide map from page name to a SparseArray, held in a static nested class so
 * that it lives as long as the process.
 */
package cache;

import android.util.SparseArray;

import java.util.HashMap;

/**
 * Views of a page keyed by image id, per page name ("page_main"), so the photo viewer can start its
 * transition from the tapped image. xd.GroupTransformer.Cache.views is this same map.
 */
public class PageRegistry
{
    public static class Holder
    {
        public static final HashMap<String, SparseArray> pages = new HashMap<>();
    }
}
