/*
 * Envelope for paged list responses: a result code, a message taken from msg, a time string, and a
 * BaseListBeanNew page of T.
 */
package com.cyrevel.evaluation.trees.http.response;

/**
 * http请求数据返回基类
 *
 */
public class BaseListPageResponseNew<T> implements IBaseResponse {
    private int resultCode;
    private String msg;
    private String time;
    private BaseListBeanNew<T> data;

    public String getTime() {
        return time;
    }

    public BaseListBeanNew<T> getData() {
        return data;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return msg;
    }
}
