/*
 * Checks LinkedMultiValueMap, which keeps a list of values per key. put appends to that list, and
 * keys stay in the order they were first put. size counts keys, removing a key's last value
 * removes the key, and getValues returns an empty list for an unknown key.
 */
package net.selrozo.b2b2c.android.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class LinkedMultiValueMapTest {

    @Test
    public void putAppendsAndKeysKeepFirstPutOrder() {
        LinkedMultiValueMap<Integer, Integer> map = new LinkedMultiValueMap<>();
        map.put(12, 5);
        map.put(3, 1000004);
        map.put(12, 7);

        // Key 12 stays first, although it was put again after key 3.
        assertEquals(Arrays.asList(12, 3), new ArrayList<>(map.keySet()));
        assertEquals(Arrays.asList(5, 7), map.getValues(12));
        // Two keys hold three values, and size reports the keys.
        assertEquals(2, map.size());
        assertTrue(map.containsValue(12, 7));
        assertFalse(map.containsValue(3, 7));
        assertEquals(Collections.emptyList(), map.getValues(99));
    }

    @Test
    public void removingValuesAndKeys() {
        LinkedMultiValueMap<Integer, Integer> map = new LinkedMultiValueMap<>();
        map.put(12, 5);
        map.put(12, 7);
        map.put(3, 1000004);

        map.remove(12, 5);
        assertEquals(Collections.singletonList(7), map.getValues(12));
        map.remove(12, 7);
        // Removing 12's only remaining value drops the key itself.
        assertFalse(map.keySet().contains(12));
        assertEquals(1, map.size());

        map.put(12, 8);
        // remove with only a key drops all of that key's values.
        map.remove(3);
        assertEquals(Collections.singletonList(12), new ArrayList<>(map.keySet()));
        map.clear();
        assertEquals(0, map.size());
    }
}
