/*
 * The map is a LinkedHashMap of ArrayLists: a list is created on a key's first put and dropped
 * when remove(key, value) empties it. Putting to a key that is still present keeps its place. A
 * key that was removed and put again moves to the end of keySet.
 */
package net.selrozo.b2b2c.android.common;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A map from each key to a list of values, keys kept in the order they were first put.
 * put appends a value to its key's list; a key whose last value is removed goes away.
 */
public class LinkedMultiValueMap<K, V> {

    private final Map<K, List<V>> source = new LinkedHashMap<>();

    /** Appends value to key's list. */
    public void put(K key, V value) {
        List<V> values = source.get(key);
        if (values == null) {
            values = new ArrayList<>();
            source.put(key, values);
        }
        values.add(value);
    }

    /** Removes key with all its values. */
    public List<V> remove(K key) {
        // Returns the removed list, or null when the key was absent.
        return source.remove(key);
    }

    /** Removes one value from key's list, and the key when that was its last value. */
    public void remove(K key, V value) {
        List<V> values = source.get(key);
        if (values != null) {
            // List.remove(Object) drops only the first equal value, so a value put twice needs two
            // removes.
            values.remove(value);
            if (values.isEmpty()) {
                source.remove(key);
            }
        }
    }

    public boolean containsValue(K key, V value) {
        List<V> values = source.get(key);
        return values != null && values.contains(value);
    }

    /** key's values; an empty list for a key not present. */
    public List<V> getValues(K key) {
        List<V> values = source.get(key);
        // For a present key this is the map's own list, so changes made to it show in the map. The
        // empty list for a missing key is a new one and is not stored.
        return values == null ? new ArrayList<V>() : values;
    }

    public Set<K> keySet() {
        // This is the map's live key view, so removing a key through it also removes that key's
        // values.
        return source.keySet();
    }

    /** The number of keys. */
    public int size() {
        return source.size();
    }

    public void clear() {
        source.clear();
    }
}
