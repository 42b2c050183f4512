package collection;

import androidx.collection.ArrayMap;

/**
 * androidx's ArrayMap under the name FragmentStore uses.
 */
public class PoolMap<K, V> extends ArrayMap<K, V> {
}
