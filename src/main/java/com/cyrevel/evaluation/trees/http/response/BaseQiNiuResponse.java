/*
 * Envelope that carries a result code and a message, plus an access token and a domain URL exposed
 * through their own getters.
 */
package com.cyrevel.evaluation.trees.http.response;

/**
 * http请求数据返回基类
 *
 */
public class BaseQiNiuResponse implements IBaseResponse {
    private int resultCode;
    private String msg;
    private String accessToken;
    private String domainUrl;

    public int getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return msg;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getDomainUrl(){
        return domainUrl ;
    }
}
