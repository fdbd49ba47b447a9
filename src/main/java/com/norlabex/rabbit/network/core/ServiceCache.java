/*
 * Creates Retrofit service implementations lazily and keeps one per interface class for the life
 * of the process.
 */
package com.norlabex.rabbit.network.core;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

/** One Retrofit implementation per service interface. */
public class ServiceCache {
    private static final Map<Class<?>, Object> services = new HashMap<>();

    /**
     * Synchronized, so concurrent callers get the same instance; the retrofit argument is used
     * only on the first load of each class and ignored after that.
     */
    public static synchronized <T> Object loadService(Class<T> service, Retrofit retrofit) {
        Object implementation = services.get(service);
        if (implementation == null) {
            implementation = retrofit.create(service);
            services.put(service, implementation);
        }
        return implementation;
    }
}
