/*
 * OkHttp interceptor that copies each outgoing request with a header named "header" set from the
 * session, then passes the copy down the chain.
 */
package com.norlabex.rabbit.network.core;

import com.norlabex.rabbit.network.Session;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Adds the device and login header (Session.headerStr()) to every request. */
public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // Session.headerStr() is read per request, so a session change applies from the next call
        // on; .header replaces any earlier value of the same name.
        Request request = chain.request().newBuilder()
                .header("header", Session.getSession().headerStr())
                .build();
        return chain.proceed(request);
    }
}
