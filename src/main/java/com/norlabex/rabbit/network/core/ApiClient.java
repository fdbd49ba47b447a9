/*
 * Builds and holds the single Api service used for network calls, and unwraps server responses.
 * getApi creates it lazily through initService, which sets up an OkHttp client with a header
 * interceptor and equal read, write and connect timeouts. initService then wraps Retrofit in a
 * DataEmitter that uses FastJson conversion and RxJava call adapters. map turns a BaseResponse
 * into its data or an exception, and on code 99 clears the logged-in Session state through
 * IsLogin.
 */
package com.norlabex.rabbit.network.core;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import cn.jianke.api.utils.ShowMessage;

import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.FRApplication;
import com.norlabex.rabbit.network.Api;
import com.norlabex.rabbit.network.Constants;
import com.norlabex.rabbit.network.Session;
import com.norlabex.rabbit.network.convert.FastJsonConverterFactory;
import com.norlabex.rabbit.utils.Log;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class ApiClient {
    private static Api api;
    public static final int DEFAULTTIMEOUT = 3000;
    private static Context context = FRApplication.getContext();
    private static AlertDialog mAlertDialog;

    public static Api getApi()
    {
        // The outer null test skips locking once api exists; the inner test stops two threads that
        // both saw null from each building a service.
        if(api== null){
            synchronized (ApiClient.class){
                if(api ==null){
                    api = initService(Constants.HOST, Api.class);
                }
            }
        }
        return api;
    }

    public static <T> T initService(String url, Class<T> c) {
        OkHttpClient.Builder httpBuilder = new OkHttpClient().newBuilder();
        httpBuilder.addInterceptor(new HeaderInterceptor());
        // DEFAULTTIMEOUT is read as seconds for all three timeouts.
        OkHttpClient okHttpClient = httpBuilder.readTimeout(DEFAULTTIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULTTIMEOUT, TimeUnit.SECONDS)
                .connectTimeout(DEFAULTTIMEOUT, TimeUnit.SECONDS)
                .build();

        return new DataEmitter.Builder()
                .baseUrl(url)
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(okHttpClient)
                .build()
                .obtain(c);

    }


    /**
     * Code 200 returns the data. Code 99 clears the session, shows the server message and still
     * returns the data. Any other code throws ResponseException with the server message and code.
     */
    public static <R> R map(BaseResponse<R> response) {

        int code = response.getCode();
        if (code  == 200) {
            Log.i("TAG", "**** code == 200 ****  Response ： " + response.toString());
            return response.getData();
        }
        else if (code == 99)
        {
            IsLogin();
            ShowMessage.showToast(context,response.getMsg());
            return response.getData();
        }
        else {
            Log.i("TAG", "**** code == 其他 ****  Response ： " + response.toString());
            throw new ResponseException(response.getMsg(),response.getCode());
        }
    }


    /**
     * Sets the login, user info, default address and address list on the shared Session to null,
     * so later reads see no logged-in user.
     */
    public static void IsLogin() {
        Session session = Session.getSession();
        session.setUserLogin(null);
        session.setUserInfo(null);
        session.setDefaultAddress(null);
        session.setAddressList(null);
    }


}
