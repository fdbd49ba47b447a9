/*
 * All instances share one static concurrent map whatever T is, so put is static and get only
 * casts.
 */
package com.norlabex.rabbit.utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide in-memory cache of objects by key.
 */
public class Cache<T> {

    private static final Map<String, Object> CACHE = new ConcurrentHashMap<>();

    public static <V> void put(String key, V value) {
        if (key == null) {
            return;
        }
        if (value == null) {
            // ConcurrentHashMap rejects null values, so a null value removes the key instead.
            CACHE.remove(key);
        } else {
            CACHE.put(key, value);
        }
    }

    @SuppressWarnings("unchecked")
    public T get(String key) {
        // A stored value of another type fails with ClassCastException where the caller uses it,
        // not here.
        return key == null ? null : (T) CACHE.get(key);
    }
}
