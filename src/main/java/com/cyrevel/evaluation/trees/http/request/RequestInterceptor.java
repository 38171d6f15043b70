/*
 * An OkHttp interceptor that merges the common fields from PopParamsUtils into each outgoing
 * request. It then adds a "token" signature built by TokenManger.createToken from the merged
 * parameters and the current user's stored token. A request without a body gets the fields in its
 * query string. FormBody and MultipartBody bodies are rebuilt, while any other body type passes
 * through unchanged with neither fields nor token. The params field is refilled at the start of
 * every intercept and read by the helper methods during that same call. When addPopParams is
 * false, no common fields or token are added, but form bodies are still rebuilt.
 */
package com.cyrevel.evaluation.trees.http.request;

import android.text.TextUtils;
import android.util.Log;

import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.manager.TokenManger;
import com.cyrevel.evaluation.trees.utils.PackageUtils;
import com.cyrevel.evaluation.trees.utils.ShareUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 请求拦截器
 * 添加额外参数 : 各请求都相同的参数,封装在params中
 */
public class RequestInterceptor implements Interceptor {
    //显示请求Url
    protected boolean showUrl = false;

    /**
     * 参数列表
     */
    private HashMap<String, String> params;
    /**
     * Defaults to true, so the one-argument constructor adds both common fields and the token.
     */
    private boolean addPopParams = true;

    public RequestInterceptor(boolean showUrl) {
        this.showUrl = showUrl;
    }
    public RequestInterceptor(boolean showUrl,boolean addPopParams) {
        this.showUrl = showUrl;
        this.addPopParams = addPopParams;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        // Rebuilt per request so the timestamp and user id are those at send time rather than at
        // construction.
        if (addPopParams){
            this.params = PopParamsUtils.getPopParams();
        }else {
            this.params=null;
        }

        Request request = chain.request();
        RequestBody requestBody = request.body();
        HttpUrl httpUrl = request.url();

        //FormBody
        if (requestBody != null) {
            // Any other body type, such as a raw JSON body, gets no common fields and no token.
            if (requestBody instanceof FormBody) {
                requestBody = addParamsToFormBody((FormBody) requestBody);
            } else if (requestBody instanceof MultipartBody){
                requestBody = addParamsToMulFormBody((MultipartBody) requestBody);
            }
            //get
        } else {
            // A request with no body takes the query-string path.
            httpUrl = addParamsToUrl(httpUrl);
        }

        //设置是否显示url

        if (showUrl) {
            showUrl(httpUrl, requestBody);
        }

        //根据数据重新生成新的Request
        Request newRequest = request.newBuilder()
                .url(httpUrl)
                .method(request.method(), requestBody)
                .build();
        // newBuilder keeps the original headers, and the method is reapplied with the possibly
        // replaced body.
        return chain.proceed(newRequest);
    }

    /**
     * For a FormBody, the fields are joined query-style, e.g. fields a=1 and b=2 are logged as
     * "url?a=1&b=2". Multipart bodies are logged as the bare URL. Nothing is logged unless
     * PackageUtils.isTestRelease() is true, whatever showUrl is.
     */
    private void showUrl(HttpUrl httpUrl, RequestBody requestBody) {
        String url = httpUrl.url().toString();
        if (requestBody instanceof FormBody) {

            FormBody formBody = (FormBody) requestBody;

            int size = formBody.size();

            StringBuilder builder = new StringBuilder();

            for (int index = 0; index < size; index++) {
                if (index > 0) {
                    builder.append('&');
                }
                builder.append(formBody.name(index));
                builder.append('=');
                builder.append(formBody.value(index));
            }
            if (PackageUtils.isTestRelease()) {
                url = url + "?" + builder.toString();
            }
        }
        if (PackageUtils.isTestRelease()) {
            Log.i("requestUrl", "url: " + url);
        }
    }

    /**
     * add params to url for get
     */
    private HttpUrl addParamsToUrl(HttpUrl httpUrl) {
        String url = httpUrl.toString();
        StringBuilder urlBuilder = new StringBuilder(url.contains("?") ? url : url + "?");
        // Collects exactly what the signature covers: the common fields plus the original query
        // parameters. An original parameter overwrites a common field of the same name here.
        HashMap<String, String> tempParams = new HashMap<>();
        if (this.params != null && this.params.size() > 0) {
            Set<String> keys = this.params.keySet();
            for (String key : keys) {
                String value = this.params.get(key);
                urlBuilder.append("&").append(key).append("=").append(value);
                tempParams.put(key, value);
            }
        }
        //添加已存在的原始url参数
        Set<String> parameterNames = httpUrl.queryParameterNames();
        // queryParameter returns only the first value for a name, so a repeated query name
        // contributes one value to the signature.
        for (String parameterName : parameterNames) {
            String parameterValue = httpUrl.queryParameter(parameterName);
            tempParams.put(parameterName, parameterValue);
        }

        //添加额外参数
        putExtraParamsToUrl(urlBuilder, tempParams);
        return HttpUrl.parse(urlBuilder.toString());
    }

    /**
     * add params to MultipartBody for post
     */
    private RequestBody addParamsToMulFormBody(MultipartBody multipartBody) {
        HashMap<String, String> tempParams = new HashMap<>();
        MultipartBody.Builder newBuilder = new MultipartBody.Builder();
        // FORM makes the rebuilt body multipart/form-data. The common fields go first, followed by
        // the original parts.
        newBuilder.setType(MultipartBody.FORM);

        //添加公共参数
        if (this.params != null && this.params.size() > 0) {
            for (String key : this.params.keySet()) {
                if (!tempParams.containsKey(key)) {
                    String value = this.params.get(key);
                    newBuilder.addFormDataPart(key, value);
                    tempParams.put(key, value);
                }
            }
        }
        //添加已存在的原始表单参数
        MultipartBody.Part part;
        // Original parts are copied whole without reading their names or values. They never enter
        // tempParams, so the token covers only the common fields.
        for (int index = 0; index < multipartBody.size(); index++) {
            part = multipartBody.part(index);
            newBuilder.addPart(part);
        }


        //添加额外参数到formBody
        putExtraParamsToMulFormBody(newBuilder, tempParams);
        return newBuilder.build();
    }
    /**
     * Common fields are added first, skipping empty values. Original fields are then added only if
     * non-empty and not already present, so a common field wins a clash. For example, an original
     * appType=ios is dropped in favour of appType=android.
     */
    private FormBody addParamsToFormBody(FormBody formBody) {
        HashMap<String, String> tempParams = new HashMap<>();
        FormBody.Builder newBuilder = new FormBody.Builder();

        //添加公共参数
        if (this.params != null && this.params.size() > 0) {
            for (String key : this.params.keySet()) {
                if (!tempParams.containsKey(key)) {
                    String value = this.params.get(key);
                    if (!TextUtils.isEmpty(value)) {
                        newBuilder.add(key, value);
                        tempParams.put(key, value);
                    }
                }
            }
        }
        //添加已存在的原始表单参数
        String value, key;
        // If an original field name repeats, only its first non-empty value is kept.
        for (int index = 0; index < formBody.size(); index++) {
            value = formBody.value(index);
            if (!TextUtils.isEmpty(value)) {
                key = formBody.name(index);
                if (!tempParams.containsKey(key)) {
                    newBuilder.add(key, value);
                    tempParams.put(key, value);
                }
            }
        }

        //添加额外参数到formBody
        putExtraParamsToFromBody(newBuilder, tempParams);
        return newBuilder.build();
    }


    /**
     * 添加额外参数
     */
    protected void putExtraParamsToUrl(StringBuilder urlBuilder, HashMap<String, String> tempParams) {
        // The signature is computed over tempParams with the user's stored token. It is appended
        // last as "&token=...", so the token itself is not part of the signed set.
        if (addPopParams){
            String signValue = TokenManger.createToken(tempParams, ShareUtils.getToken(MyApp.Companion.getInstance().getUserBean().getUserId()));
                urlBuilder.append("&").append("token").append("=").append(signValue);
            }
    }

    /**
     * 添加额外参数
     */
    protected void putExtraParamsToFromBody(FormBody.Builder newBuilder, HashMap<String, String> tempParams) {
        // Same signing as the URL variant, but the token is added as the final form field.
        if (addPopParams) {
            String signValue = TokenManger.createToken(tempParams, ShareUtils.getToken(MyApp.Companion.getInstance().getUserBean().getUserId()));
            newBuilder.add("token", signValue);
        }
    }
    /**
     * Same signing for multipart bodies. The signed set here holds only the common fields.
     */
    protected void putExtraParamsToMulFormBody(MultipartBody.Builder newBuilder, HashMap<String, String> tempParams) {
        if (addPopParams) {
            String signValue = TokenManger.createToken(tempParams, ShareUtils.getToken(MyApp.Companion.getInstance().getUserBean().getUserId()));
            newBuilder.addFormDataPart("token", signValue);
        }
    }
}
