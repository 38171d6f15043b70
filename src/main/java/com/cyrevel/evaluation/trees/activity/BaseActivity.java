/*
 * Gives every screen a main-thread Handler whose messages reach postUiHandler only while the
 * activity is not finishing. It also keeps a single LoadingDialog that is reused across
 * showLoading calls, and offers shortcuts to the stored user and the two Retrofit service
 * instances. Subclasses must call super.onCreate before sending anything to activityHandler,
 * because the handler is created there. onDestroy dismisses the dialog and drops pending messages,
 * so none arrive after the screen is gone.
 */
package com.cyrevel.evaluation.trees.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.dialog.LoadingDialog;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.RetrofitService;
import com.cyrevel.evaluation.trees.http.YLFRetrofitService;
import com.cyrevel.evaluation.trees.utils.ShareUtils;

/**
 * Base of the app's screens: a main-thread handler that hands its messages to postUiHandler,
 * one loading dialog, the stored user and the Retrofit services.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Null until onCreate runs. It is bound to the main looper, so handleMessage always runs on
     * the UI thread whatever thread sends the message.
     */
    protected Handler activityHandler;
    /**
     * Created lazily by the first showLoading call and kept for the activity's life, so repeated
     * calls update one dialog instead of stacking new ones.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Messages still queued while the activity finishes are dropped here instead of
                // touching views that are being torn down.
                if (!isFinishing()) {
                    postUiHandler(msg);
                }
            }
        };
    }

    /**
     * Receives the messages sent to activityHandler, on the main thread.
     */
    protected void postUiHandler(Message msg) {
    }

    public UserBean getUser_Bean() {
        return ShareUtils.getUserBean();
    }

    public RetrofitService getRetrofit() {
        return RetrofitRequest.getInstance().getNormalRetrofit();
    }

    // Kotlin sees this as ylfRetrofit; a second getter spelled getYlfRetrofit would make that name
    // ambiguous.
    public YLFRetrofitService getYLFRetrofit() {
        return RetrofitRequest.getInstance().getYflNormalRetrofit();
    }

    public LoadingDialog showLoading() {
        return showLoading("");
    }

    public LoadingDialog showLoading(String content) {
        // The first call builds the dialog with the given content, and later calls only change its
        // text; for example, showLoading("A") then showLoading("B") leaves one dialog reading B.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, content);
        } else {
            loadingDialog.setContent(content);
        }
        // Showing a dialog on a finishing activity can fail for lack of a valid window, and the
        // isShowing check keeps a second call from calling show again.
        if (!isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        return loadingDialog;
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void finishWithNoAnim() {
        finish();
        // Passing 0 and 0 right after finish replaces the exit transition with none.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the window goes away so the dialog does not outlive the activity's
        // window.
        dismissLoading();
        // A null token removes every pending callback and message of this handler, not just one
        // kind.
        activityHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
