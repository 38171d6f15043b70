package com.cyrevel.evaluation.trees.http.response;

import java.util.ArrayList;

/**
 * http请求数据返回基类: a list in data, which may be empty.
 */
public class BaseListResponse<T> implements IBaseResponse {
    private int resultCode;
    private String msg;
    private ArrayList<T> data;
    private BaseResponseNew.NumBean ext;

    public ArrayList<T> getData() {
        return data;
    }

    public BaseResponseNew.NumBean getExt() {
        return ext;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return msg;
    }
}
