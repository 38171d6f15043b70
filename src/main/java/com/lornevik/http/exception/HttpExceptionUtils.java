/*
 * Classifies a Throwable from a network call by its type and wraps it, with the original as cause,
 * in a ResponseThrowable that carries a numeric code and a Chinese message for display.
 */
package com.lornevik.http.exception;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import retrofit2.HttpException;

/**
 * Turns a failed request's Throwable into a code and a message a user can read.
 */
public class HttpExceptionUtils {
    /**
     * These codes start at 1000, above any HTTP status, so they cannot be confused with a status
     * kept from an HttpException.
     */
    private static final int UNKNOWN = 1000;
    private static final int PARSE_ERROR = 1001;
    /**
     * Shared by refused connections and unknown hosts; only the message tells them apart.
     */
    private static final int NETWORK_ERROR = 1002;
    private static final int SSL_ERROR = 1005;
    private static final int TIMEOUT_ERROR = 1006;

    /**
     * code and message are public and mutable; the message is also passed to Exception, so
     * getMessage returns the same text.
     */
    public static class ResponseThrowable extends Exception {
        public int code;
        public String message;

        public ResponseThrowable(Throwable cause, int code, String message) {
            super(message, cause);
            this.code = code;
            this.message = message;
        }
    }

    /**
     * An HTTP error keeps its status code; the other kinds get one of the codes above.
     */
    public static ResponseThrowable handleException(Throwable e) {
        // The checks run top to bottom and the first match wins; a 404 HttpException, for example,
        // keeps code 404 and gets the network-error message.
        if (e instanceof HttpException) {
            return new ResponseThrowable(e, ((HttpException) e).code(), "网络错误");
        } else if (e instanceof JsonParseException || e instanceof JSONException
                || e instanceof ParseException || e instanceof MalformedJsonException) {
            return new ResponseThrowable(e, PARSE_ERROR, "解析错误");
        } else if (e instanceof ConnectException) {
            return new ResponseThrowable(e, NETWORK_ERROR, "连接失败");
        } else if (e instanceof SSLException) {
            return new ResponseThrowable(e, SSL_ERROR, "证书验证失败");
        } else if (e instanceof SocketTimeoutException) {
            return new ResponseThrowable(e, TIMEOUT_ERROR, "连接超时");
        } else if (e instanceof UnknownHostException) {
            return new ResponseThrowable(e, NETWORK_ERROR, "主机地址未知");
        }
        // Any other type, and also null (since instanceof is false for null), ends here with code
        // 1000.
        return new ResponseThrowable(e, UNKNOWN, "未知错误");
    }
}
