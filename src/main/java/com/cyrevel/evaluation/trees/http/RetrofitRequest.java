/*
 * Hands out service interfaces from one shared RetrofitRequest. Each service is built on its first
 * request and then cached in a field, so repeated calls reuse one client per service. Message
 * calls go to RetrofitConfig.BaseUrl2, QiNiu calls to QI_NIU, and the others to BaseUrl.
 * getRetrofit(url) and getNormalRetrofitNoPopParams build a new client on every call instead of
 * caching one. setNormalRetrofitNull clears the normal and QiNiu caches, so their next get
 * rebuilds them from the current config fields.
 */
package com.cyrevel.evaluation.trees.http;

//网络请求封装
public class RetrofitRequest {


    private static RetrofitRequest retrofitRequest;
    private RetrofitService normalRetrofit, qiNiuRetrofit, timeoutRetrofit;
    private YLFRetrofitService yflNormalRetrofit;
    private GrowthRetrofitService growthRetrofitService;
    private MessageRetrofitService messageRetrofitService;

    private RetrofitRequest() {
    }

    public static RetrofitRequest getInstance() {

        // Created on the first call; every later call returns that same object.
        if (retrofitRequest == null) {
            retrofitRequest = new RetrofitRequest();
        }
        return retrofitRequest;
    }

    public MessageRetrofitService getMessageRetrofitService() {

        if (messageRetrofitService == null) {
            messageRetrofitService = RetrofitHttpClient.build(RetrofitConfig.BaseUrl2)
                    .getRetrofit()
                    .create(MessageRetrofitService.class);
        }
        return messageRetrofitService;
    }

    public YLFRetrofitService getYflNormalRetrofit() {

        if (yflNormalRetrofit == null) {
            yflNormalRetrofit = RetrofitHttpClient.build(RetrofitConfig.BaseUrl)
                    .getRetrofit()
                    .create(YLFRetrofitService.class);
        }
        return yflNormalRetrofit;
    }

    public GrowthRetrofitService getGrowthRetrofitService() {

        if (growthRetrofitService == null) {

            growthRetrofitService = RetrofitHttpClient.build(RetrofitConfig.BaseUrl)
                    .getRetrofit()
                    .create(GrowthRetrofitService.class);
        }
        return growthRetrofitService;
    }

    public RetrofitService getNormalRetrofit() {
        if (normalRetrofit == null) {
            normalRetrofit = RetrofitHttpClient.build(RetrofitConfig.BaseUrl)
                    .getRetrofit()
                    .create(RetrofitService.class);
        }
        return normalRetrofit;
    }

    /**
     * Not cached: each call builds a new OkHttp client and Retrofit for the given url, with Gson
     * and pop params enabled.
     */
    public RetrofitService getRetrofit(String url) {
        return RetrofitHttpClient.build(url)
                .getRetrofit()
                .create(RetrofitService.class);
    }

    public RetrofitService getTimeoutRetrofit() {
        if (timeoutRetrofit == null) {
            // The argument 60 selects the RetrofitHttpClient constructor with 60-second timeouts.
            // The result is cached apart from normalRetrofit, so setNormalRetrofitNull leaves it
            // in place.
            timeoutRetrofit = RetrofitHttpClient.build(RetrofitConfig.BaseUrl, 60)
                    .getRetrofit()
                    .create(RetrofitService.class);
        }
        return timeoutRetrofit;
    }

    public RetrofitService getQiNiuRetrofit() {
        if (qiNiuRetrofit == null) {
            qiNiuRetrofit = RetrofitHttpClient.build(RetrofitConfig.QI_NIU).getRetrofit().create(RetrofitService.class);
        }
        return qiNiuRetrofit;
    }

    //获取一个网络请求对应对象，但是不增加固定参数
    public RetrofitService getNormalRetrofitNoPopParams() {
        // Passes false as the interceptor's pop-params flag. The result is not cached, so each
        // call creates a fresh client.
        return RetrofitHttpClient.build(RetrofitConfig.BaseUrl, true, false)
                .getRetrofit()
                .create(RetrofitService.class);
    }
    //把数据置空
    public void setNormalRetrofitNull() {
        // Only these two caches are cleared; the message, YLF, growth and timeout services keep
        // their existing clients and URLs.
        normalRetrofit = null;
        qiNiuRetrofit = null;
    }
}
