/*
 * Turns Retrofit's callback into onSuccess and onFailed, judging a 200 reply by its result code
 * and, for list responses, by whether it holds any items. An optional tag drops the reply when
 * neither the activity nor the fragment check reports that tag alive, and showToa decides whether
 * failure messages are toasted. Transport errors go through HttpExceptionUtils, and HTTP errors,
 * server errors and empty lists all end in onFailed, except the HTTP_RESULT_TOKEN_2 code, which is
 * sent to TokenUtils.
 */
package com.cyrevel.evaluation.trees.http;

import android.text.TextUtils;
import android.util.Log;

import com.lornevik.http.exception.HttpExceptionUtils;
import com.lornevik.utils.BackGroundTool;
import com.lornevik.utils.FragmentLifecycleTool;
import com.lornevik.utils.GsonUtils;
import com.lornevik.utils.ToastUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListBeanNew;
import com.cyrevel.evaluation.trees.http.response.BaseListPageResponseNew;
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew;
import com.cyrevel.evaluation.trees.http.response.IBaseResponse;
import com.cyrevel.evaluation.trees.utils.PackageUtils;
import com.cyrevel.evaluation.trees.utils.TokenUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseCallback<T> implements Callback<T> {

    public abstract void onSuccess(T result);

    public abstract void onFailed(int errCode, String message);

    private final String TAG = "baseCallback";

    /**
     * When null or empty, no liveness check runs and every reply is delivered.
     */
    private String activityTag;

    /**
     * Defaults to true; only the constructors taking a boolean can turn the toasts off.
     */
    private boolean showToa = true;

    public BaseCallback() {

    }

    public BaseCallback(String activityTag) {
        this.activityTag = activityTag;
    }

    public BaseCallback(boolean showToa) {
        this.showToa = showToa;
    }

    public BaseCallback(String activityTag, boolean showToa) {
        this.showToa = showToa;
        this.activityTag = activityTag;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (!TextUtils.isEmpty(activityTag)) {
            boolean alive = BackGroundTool.getInstance().checkActivityAlive(activityTag);
            boolean fragmentAlive = FragmentLifecycleTool.getInstance().checkFragmentAlive(activityTag);
            // When dropped, neither onSuccess nor onFailed runs, so a caller waiting on either
            // gets no call.
            if (!alive && !fragmentAlive) {
                Log.i(TAG, "DestroyActivityTag: " + activityTag);
                return;
            }
        }
        handleData(call, response);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // For failures, the same activity and fragment check applies.
        if (!TextUtils.isEmpty(activityTag))
            if (!BackGroundTool.getInstance().checkActivityAlive(activityTag)
                    && !FragmentLifecycleTool.getInstance().checkFragmentAlive(activityTag)) {
                return;
            }

        // The throwable is turned into a code and message, and the message is toasted before
        // onFailed gets the same pair.
        HttpExceptionUtils.ResponseThrowable responseThrowable = HttpExceptionUtils.handleException(t);
        if (showToa)
            ToastUtils.show(responseThrowable.message);
        onFailed(responseThrowable.code, responseThrowable.message);
        Log.i(TAG, "error: " + responseThrowable.code + " -- " + responseThrowable.message);
    }

    /**
     * 处理数据
     */
    private void handleData(Call<T> call, Response<T> response) {
        T result = null;
        int errCode;
        String msg = null;
        // Only status 200 is treated as a reply; any other status, such as 204, reaches onFailed
        // with that status code and the fixed no-data message.
        if (response.code() == 200) {
            result = response.body();
            if (PackageUtils.isTestRelease()) {
                logResult(result);
            }
            // A body that does not implement IBaseResponse goes straight to onSuccess. A null body
            // fails instanceof too, so onSuccess receives null.
            if (result instanceof IBaseResponse) {
                IBaseResponse baseResultResponse = (IBaseResponse) result;
                // list responses count as data only when they hold records
                boolean hasData = true;

                if (result instanceof BaseListPageResponseNew) {
                    BaseListPageResponseNew listResponse = (BaseListPageResponseNew) result;
                    BaseListBeanNew listBean = listResponse.getData();
                    if (listBean != null) {
                        ArrayList dataArray = listBean.getRecords();
                        // A page whose records list is null or empty counts as no data.
                        hasData = dataArray != null && dataArray.size() != 0;
                    } else {
                        hasData = false;
                    }
                }

                if (result instanceof BaseListResponseNew) {
                    BaseListResponseNew listResponse = (BaseListResponseNew) result;
                    ArrayList array = listResponse.getData();
                    // Combined with the earlier value, so a body matching both list types needs
                    // items in both places.
                    hasData = hasData && array != null && array.size() != 0;
                }
                // For example, a list reply with the success code but zero items takes the else
                // branch and becomes HTTP_RESULT_NO_RESULT below.
                if (hasData && HttpResultCode.HTTP_RESULT_SUCCESS == (baseResultResponse.getResultCode())) {
                    onSuccess(result);
                } else {
                    msg = baseResultResponse.getMessage();
                    errCode = baseResultResponse.getResultCode();
                    // HTTP_RESULT_ERROR is reported as HTTP_RESULT_UN_KNOW, so callers never get it
                    // as an error code.
                    if (errCode == HttpResultCode.HTTP_RESULT_ERROR) {
                        errCode = HttpResultCode.HTTP_RESULT_UN_KNOW;
                    }
                    // An empty server message is replaced by a fixed fallback text.
                    if (TextUtils.isEmpty(msg)) {
                        msg = "未获取到数据";
                    }

                    // An empty result replaces the server's code and message with
                    // HTTP_RESULT_NO_RESULT, except when the code is HTTP_RESULT_TOKEN_2.
                    if (!hasData && errCode != HttpResultCode.HTTP_RESULT_TOKEN_2) {
                        errCode = HttpResultCode.HTTP_RESULT_NO_RESULT;
                        msg = "未查询到数据";
                    }
                    // HTTP_RESULT_TOKEN_2 goes to TokenUtils.onTokenFault instead, so the caller's onFailed is
                    // not called.
                    if (errCode == HttpResultCode.HTTP_RESULT_TOKEN_2) {
                        TokenUtils.onTokenFault();
                    } else {
                        onFailed(errCode, msg);
                    }
                }
            } else {
                onSuccess(result);
            }
        } else {
            if (PackageUtils.isTestRelease()) {
                Log.i(TAG, "handleData: " + response.code());
            }
            // Setting msg here lets the toast at the end report HTTP status failures as well.
            msg = "未获取到数据";
            onFailed(response.code(), "未获取到数据");
        }
        // msg stays null on success, so toasts appear only for failures, HTTP_RESULT_TOKEN_2 included.
        if (showToa && !TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
        }
    }

    /**
     * Writes the body as JSON to the log in 100-character chunks between two marker lines; an
     * empty JSON string logs nothing.
     */
    private void logResult(T result) {
        //返回值数据
        if (null != result) {
            String json = GsonUtils.objectToJson(result);
            if (TextUtils.isEmpty(json)) return;
            Log.i("response", "result");
            Log.i("response", "\u25bc\u25bc\u25bc\u25bc\u25bc\u25bc\u25bc\u25bc\u25bc\u25bc\u25bc\u25bc\u25bc\u25bc\u25bc\u25bc\u25bc\u25bc\u25bc\u25bc\u25bc\u25bc\u25bc\u25bc\u25bc\u25bc\u25bc\u25bc\u25bc\u25bc\u25bc\u25bc\u25bc\u25bc\u25bc\u25bc\u25bc\u25bc\u25bc\u25bc\u25bc\u25bc\u25bc\u25bc\u25bc\u25bc\u25bc\u25bc\u25bc\u25bc\u25bc ");
            int lineCount = json.length() / 100;
            // This is ceiling division: 250 characters give 2 plus 1, so 3 chunks covering 0–100,
            // 100–200 and 200–250, while 300 characters give exactly 3.
            lineCount += (json.length() % 100 == 0 ? 0 : 1);
            for (int i = 0; i < lineCount; i++) {
                int startIndex = (i) * 100;
                int endIndex = startIndex + 100;
                // Clamps the last chunk to the string's end so substring stays within range.
                if (endIndex > json.length()) {
                    endIndex = json.length();
                }

                Log.i("response", " \u25ba  " + json.substring(startIndex, endIndex));
            }
            Log.i("response", "\u25b2\u25b2\u25b2\u25b2\u25b2\u25b2\u25b2\u25b2\u25b2\u25b2\u25b2\u25b2\u25b2\u25b2\u25b2\u25b2\u25b2\u25b2\u25b2\u25b2\u25b2\u25b2\u25b2\u25b2\u25b2\u25b2\u25b2\u25b2\u25b2\u25b2\u25b2\u25b2\u25b2\u25b2\u25b2\u25b2\u25b2\u25b2\u25b2\u25b2\u25b2\u25b2\u25b2\u25b2\u25b2\u25b2\u25b2\u25b2\u25b2\u25b2\u25b2 ");
        }
    }
}
