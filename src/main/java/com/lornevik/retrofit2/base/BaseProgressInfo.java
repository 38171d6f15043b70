/*
 * An immutable pair of strings. DownloadControl gives them to Retrofit as the base and request
 * urls and passes the object back in progress reports.
 */
package com.lornevik.retrofit2.base;

/**
 * What a transfer is about: the server's base url and the address on it (relative to the base,
 * or absolute).
 */
public class BaseProgressInfo {
    private final String baseUrl;
    private final String url;

    public BaseProgressInfo(String baseUrl, String url) {
        this.baseUrl = baseUrl;
        this.url = url;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getUrl() {
        return url;
    }
}
