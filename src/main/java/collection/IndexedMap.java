package collection;

import androidx.collection.SimpleArrayMap;

/**
 * androidx's SimpleArrayMap under the name FragmentStore uses.
 */
public class IndexedMap<K, V> extends SimpleArrayMap<K, V> {
}
