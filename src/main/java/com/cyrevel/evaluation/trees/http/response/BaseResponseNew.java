package com.cyrevel.evaluation.trees.http.response;

/**
 * http请求数据返回基类: one object in data.
 */
public class BaseResponseNew<T> implements IBaseResponse {
    private int resultCode;
    private String msg;
    private String time;
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return msg;
    }

    public String getTime() {
        return time;
    }

    /**
     * Counts sent beside a list in ext: good and bad evaluations.
     */
    public static class NumBean {
        private int good;
        private int bad;

        public int getGood() {
            return good;
        }

        public int getBad() {
            return bad;
        }
    }
}
