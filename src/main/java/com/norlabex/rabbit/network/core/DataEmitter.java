/*
 * Wraps a Retrofit instance so that service interfaces come back as dynamic proxies. The Builder
 * passes each setting on to a Retrofit.Builder, and build creates the Retrofit and wraps it.
 * obtain loads the real Retrofit service through ServiceCache. It then returns a proxy that
 * forwards every interface call to that service, adding the normal scheduler transformer from
 * RxSchedulerUtils to methods declared to return Observable.
 */
package com.norlabex.rabbit.network.core;

import com.norlabex.rabbit.utils.Log;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.Executor;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

import rx.Observable;

public class DataEmitter {
    private Retrofit mRetrofit;

    private DataEmitter() {
    }

    private DataEmitter(Retrofit retrofit) {
        this.mRetrofit = retrofit;
    }

    /**
     * The returned proxy implements only the given interface, and it keeps the service loaded here
     * for all later calls.
     */
    public <T> T obtain(final Class<T> service) {
        final Object retrofitService = ServiceCache.loadService(service, mRetrofit);
        Log.d("DataEmitter", "DataEmitter takes over interface:" + service.getName());
        // 动态代理
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        // 拦截下来后的处理
                        if (method.getReturnType() == Observable.class) {
                            // Reflection wraps an exception thrown by the real service in
                            // InvocationTargetException before it reaches the caller.
                            Object observable = method.invoke(retrofitService, args);
                            Observable castObservable = (Observable) observable;
                            return castObservable.compose(RxSchedulerUtils.<Object>normalSchedulersTransformer());
                        } else {
                            return method.invoke(retrofitService, args);
                        }
                    }
                });
    }

    /**
     * Every setter passes its value to the wrapped Retrofit.Builder and returns this for chaining,
     * so Retrofit's own rules apply, such as build failing when no base URL was set.
     */
    public static final class Builder {
        Retrofit.Builder retrofitBuilder;

        public Builder() {
            retrofitBuilder = new Retrofit.Builder();
        }

        public Builder client(OkHttpClient client) {
            retrofitBuilder.client(client);
            return this;
        }

        public Builder callFactory(Call.Factory factory) {
            retrofitBuilder.callFactory(factory);
            return this;
        }

        public Builder baseUrl(String baseUrl) {
            retrofitBuilder.baseUrl(baseUrl);
            return this;
        }

        public Builder baseUrl(HttpUrl baseUrl) {
            retrofitBuilder.baseUrl(baseUrl);
            return this;
        }

        public Builder addConverterFactory(Converter.Factory factory) {
            retrofitBuilder.addConverterFactory(factory);
            return this;
        }

        public Builder addCallAdapterFactory(CallAdapter.Factory factory) {
            retrofitBuilder.addCallAdapterFactory(factory);
            return this;
        }

        public Builder callbackExecutor(Executor executor) {
            retrofitBuilder.callbackExecutor(executor);
            return this;
        }

        public Builder validateEagerly(boolean validateEagerly) {
            retrofitBuilder.validateEagerly(validateEagerly);
            return this;
        }

        /**
         * Each call builds a new Retrofit and a new DataEmitter; nothing is shared between builds.
         */
        public DataEmitter build() {
            return new DataEmitter(retrofitBuilder.build());
        }
    }
}
