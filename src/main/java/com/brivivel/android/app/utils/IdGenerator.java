package com.brivivel.android.app.utils;

import java.util.HashMap;
import java.util.Map;

// Same key, same id: ids are handed out in order of first use.
public class IdGenerator<K> {
    public final Map<K, Long> ids = new HashMap<>();

    public synchronized long getId(K key) {
        return ids.computeIfAbsent(key, k -> (long) ids.size());
    }
}
