/*
 * Envelope whose data is a plain ArrayList of T, along with a result code, a message from msg and
 * an integer ext. The time field has no getter.
 */
package com.cyrevel.evaluation.trees.http.response;

import java.util.ArrayList;

/**
 * http请求数据返回基类
 *
 */
public class BaseListResponseNew<T> implements IBaseResponse {
    private int resultCode;
    private String msg;
    private String time;
    private ArrayList<T> data;
    private int ext;

    public ArrayList<T> getData() {
        return data;
    }
    public int getResultCode() {
        return resultCode;
    }
    public String getMessage() {
        return msg;
    }
    public int getExt() {
        return ext;
    }
}
