/*
 * Wraps a Retrofit instance built on an OkHttp client that carries a RequestInterceptor. The
 * static build overloads choose which private constructor runs, and getRetrofit passes the result
 * to RetrofitRequest, which creates the service interfaces from it. Every path constructs the
 * interceptor with true as its first argument, and the second argument decides whether pop params
 * are added. Gson conversion is optional.
 */
package com.cyrevel.evaluation.trees.http;

import com.cyrevel.evaluation.trees.http.request.RequestInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求提供者，基于Retrofit
 */
public class RetrofitHttpClient {

    /**
     * Assigned once in whichever constructor runs; getRetrofit returns this same instance each
     * time.
     */
    private Retrofit retrofit;
    private RequestInterceptor requestInterceptor;

    private RetrofitHttpClient(String baseUrl) {
        this(baseUrl, true);
    }

    public static RetrofitHttpClient build(String baseUrl) {
        return new RetrofitHttpClient(baseUrl);
    }

    /**
     * Passing an int selects the constructor that sets 60-second connect, read and write timeouts,
     * with Gson and pop params enabled.
     */
    public static RetrofitHttpClient build(String baseUrl, int time){
        return new RetrofitHttpClient(baseUrl, true, true, time);
    }

    /**
     * With hasGson false no converter is registered, so services built on it can only use types
     * Retrofit handles itself, such as ResponseBody.
     */
    public static RetrofitHttpClient build(String baseUrl, boolean hasGson) {
        return new RetrofitHttpClient(baseUrl, hasGson);
    }

    public static RetrofitHttpClient build(String baseUrl, boolean hasGson, boolean hasPopParams) {
        return new RetrofitHttpClient(baseUrl, hasGson, hasPopParams);
    }


    private RetrofitHttpClient(String baseUrl, boolean hasGson) {
        this(baseUrl, hasGson, true);
    }

    /**
     * The interceptor is added before build(), so okHttpClient includes it and every request made
     * through this Retrofit passes through it.
     */
    private RetrofitHttpClient(String baseUrl, boolean hasGson, boolean addPopParams) {
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        requestInterceptor = new RequestInterceptor(true, addPopParams);
        builder = builder.addInterceptor(requestInterceptor);
        OkHttpClient okHttpClient = builder.build();
        builder.connectTimeout(1500, TimeUnit.MILLISECONDS);//连接超时时间
        builder.readTimeout(1500, TimeUnit.MILLISECONDS);//读取超时时间
        Retrofit.Builder build = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient);
        if (hasGson) {
            build.addConverterFactory(GsonConverterFactory.create());
        }
        retrofit = build.build();
    }

    private RetrofitHttpClient(String baseUrl, boolean hasGson, boolean addPopParams, int time) {
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        requestInterceptor = new RequestInterceptor(true, addPopParams);
        builder = builder.addInterceptor(requestInterceptor);
        // All three timeouts are set before build(), because OkHttpClient takes its settings from
        // the builder at the moment it is built.
        builder.connectTimeout(60, TimeUnit.SECONDS);//连接超时时间
        builder.readTimeout(60, TimeUnit.SECONDS);//读取超时时间
        builder.writeTimeout(60, TimeUnit.SECONDS);//写入超时时间
        OkHttpClient okHttpClient = builder.build();
        Retrofit.Builder build = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient);
        if (hasGson) {
            build.addConverterFactory(GsonConverterFactory.create());
        }
        retrofit = build.build();
    }


    public Retrofit getRetrofit() {
        return retrofit;
    }
}
