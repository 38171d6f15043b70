/*
 * checkVersion enqueues the version request through the app's RetrofitHttpClient. Both callbacks
 * move to the activity's UI thread before touching views or preferences. onChecked decides whether
 * a release is newer and whether it was skipped, then shows the dialog or a toast and always ends
 * with OnUpdateCallback. The skipped version code lives in private shared preferences that
 * onChecked reads and the dialog's skip button writes. UpdateDialog downloads the apk through
 * DownloadManager, keyed by its url, turns its confirm button into a progress label and opens the
 * package installer once the body is fully written.
 */
package com.lornevik.update;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lornevik.retrofit2.base.BaseProgressInfo;
import com.lornevik.retrofit2.base.OnProgressListener;
import com.lornevik.retrofit2.download.DownloadControl;
import com.lornevik.retrofit2.download.DownloadInfo;
import com.lornevik.retrofit2.download.DownloadManager;
import com.lornevik.utils.FileUtils;
import com.lornevik.utils.ProviderUtils;
import com.lornevik.utils.ToastUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitConfig;
import com.cyrevel.evaluation.trees.http.RetrofitHttpClient;
import com.cyrevel.evaluation.trees.http.RetrofitService;
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew;

import java.io.File;
import java.util.List;

/**
 * Asks the backend's version list (RetrofitConfig.VERSION_URL, app code
 * RetrofitConfig.APP_CODE_FOR_VERSION) for the newest release and compares its versionCode with
 * the installed one. A newer release is offered in a dialog that downloads the apk and hands it to
 * the installer. "以后再说" skips that release in later automatic checks (showTips false); a
 * check from the user (showTips true) always offers it and says when the app is up to date.
 */
public class UpdateManager {
    /**
     * STATE_CHECKED means the list was read, even when it was empty. STATE_FAILED means the
     * request failed with any code except NO_DATA.
     */
    public static final int STATE_CHECKED = 0;
    public static final int STATE_FAILED = 1;

    private static final String PREFS = "update_manager";
    private static final String KEY_IGNORED = "ignored_version_code";
    /**
     * An error code from the version request that is handled like an empty release list rather
     * than a failure.
     */
    private static final int NO_DATA = 50001;

    public interface OnUpdateCallback {
        /**
         * @param state  STATE_CHECKED or STATE_FAILED
         * @param update a newer release exists
         * @param ignore it is the release the user chose to skip, so no dialog was shown
         */
        void onUpdate(int state, boolean update, boolean ignore);
    }

    public static UpdateManager newInstance() {
        return new UpdateManager();
    }

    public void checkVersion(final Activity activity, final String packageName, final boolean showTips,
                             final OnUpdateCallback callback) {
        RetrofitService service = RetrofitHttpClient.build(RetrofitConfig.VERSION_URL)
                .getRetrofit().create(RetrofitService.class);
        service.checkVersion2(RetrofitConfig.APP_CODE_FOR_VERSION)
                .enqueue(new BaseCallback<BaseListResponseNew<UpdateBean>>(activity.toString(), false) {
                    @Override
                    public void onSuccess(BaseListResponseNew<UpdateBean> result) {
                        // The newest release is picked before moving to the UI thread. It is null
                        // when the list is null, empty or holds only nulls.
                        final UpdateBean latest = newest(result.getData());
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                onChecked(activity, packageName, showTips, latest, callback);
                            }
                        });
                    }

                    @Override
                    public void onFailed(final int errCode, final String message) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (errCode == NO_DATA) {
                                    // No release listed: nothing newer than this app.
                                    onChecked(activity, packageName, showTips, null, callback);
                                    return;
                                }
                                // Automatic checks fail silently; only a check from the user shows
                                // the server's message, or a generic text when there is none.
                                if (showTips) {
                                    ToastUtils.show(TextUtils.isEmpty(message) ? "检查更新失败" : message);
                                }
                                if (callback != null) {
                                    callback.onUpdate(STATE_FAILED, false, false);
                                }
                            }
                        });
                    }
                });
    }

    private static UpdateBean newest(List<UpdateBean> versions) {
        UpdateBean newest = null;
        if (versions != null) {
            for (UpdateBean bean : versions) {
                // Strict > keeps the first of equal codes and nulls are skipped, so codes 3, 5, 5
                // give the first 5.
                if (bean != null && (newest == null || bean.getVersionCode() > newest.getVersionCode())) {
                    newest = bean;
                }
            }
        }
        return newest;
    }

    @SuppressWarnings("deprecation")
    private static int installedVersionCode(Context context, String packageName) {
        try {
            // A package that is not found yields 0, so any listed release then counts as newer.
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    private void onChecked(Activity activity, String packageName, boolean showTips, UpdateBean latest,
                           OnUpdateCallback callback) {
        // With 12 installed and a newest listed release of 14, update is true; a listed 12, or no
        // release at all, gives false.
        boolean update = latest != null && latest.getVersionCode() > installedVersionCode(activity, packageName);
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // The default -1 applies when nothing was skipped. With 14 stored, a newest 14 and
        // showTips false, ignore is true and no dialog shows; a later release 15 no longer matches
        // and is offered.
        boolean ignore = update && !showTips && !latest.isForceUpdate()
                && prefs.getInt(KEY_IGNORED, -1) == latest.getVersionCode();
        if (update && !ignore) {
            // No dialog is attached to a finishing activity, but the callback below still reports
            // update as true.
            if (!activity.isFinishing()) {
                new UpdateDialog(activity, latest, prefs).show();
            }
        } else if (!update && showTips) {
            ToastUtils.show("已是最新版本");
        }
        // Runs whether or not anything was shown; update and ignore tell the host which case it
        // was.
        if (callback != null) {
            callback.onUpdate(STATE_CHECKED, update, ignore);
        }
    }

    /**
     * Shows the release and downloads its apk on "立即更新". A forced update cannot be put off or
     * closed.
     */
    static class UpdateDialog extends BaseDialog {
        private final Activity activity;
        private final UpdateBean bean;
        private final TextView confirmView;

        UpdateDialog(Activity activity, final UpdateBean bean, final SharedPreferences prefs) {
            super(activity, R.layout.update_manager_dialog);
            this.activity = activity;
            this.bean = bean;
            setCancelable(!bean.isForceUpdate());
            ((TextView) findViewById(R.id.tv_update_title)).setText("发现新版本 " + bean.getVersionName());
            ((TextView) findViewById(R.id.tv_update_content)).setText(bean.getUpdateContent());
            TextView ignoreView = findViewById(R.id.tv_update_ignore);
            ignoreView.setVisibility(bean.isForceUpdate() ? View.GONE : View.VISIBLE);
            ignoreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stores the code that onChecked compares on later automatic checks; skipping
                    // a newer release overwrites it.
                    prefs.edit().putInt(KEY_IGNORED, bean.getVersionCode()).apply();
                    dismiss();
                }
            });
            confirmView = findViewById(R.id.tv_update_confirm);
            confirmView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    download();
                }
            });
        }

        private void download() {
            String url = bean.getDownloadUrl();
            if (TextUtils.isEmpty(url)) {
                ToastUtils.show("下载地址为空");
                return;
            }
            // Disabled so a second tap cannot start another download; onError and the finished
            // report enable it again.
            confirmView.setEnabled(false);
            confirmView.setText("下载中 0%");
            // The version server is the Retrofit base url; an absolute apk url replaces it in the
            // @Url request. The folder comes from FileUtils.getCache.
            DownloadInfo info = new DownloadInfo(RetrofitConfig.VERSION_URL, FileUtils.getCache(activity, 0, 2), url);
            final String apkPath = info.getFilePath();
            // If a control exists for this url, the same apk is still downloading. Its listener is
            // then replaced and start() only triggers onWarm. Otherwise any old file at the path
            // is deleted and a new control is registered.
            DownloadControl control = DownloadManager.getInstance().get(url);
            if (control == null) {
                new File(apkPath).delete();
                control = DownloadManager.getInstance().add(info, url);
            }
            control.setLoadListener(new OnProgressListener() {
                @Override
                public void onWarm(int warm) {
                }

                @Override
                public void onLoading(BaseProgressInfo info, final boolean isDown, final long totalBytes,
                                      final long currentBytes) {
                    // Reports arrive on the download thread, so view changes are posted to the UI
                    // thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isDown) {
                                confirmView.setEnabled(true);
                                confirmView.setText("立即安装");
                                confirmView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        install(apkPath);
                                    }
                                });
                                // The installer opens on its own when the download is done; the
                                // rewired button reopens it if the user backs out.
                                install(apkPath);
                            } else if (totalBytes > 0) {
                                // The percentage uses long arithmetic: 3145728 of 12582912 bytes
                                // gives 3145728*100/12582912 = 25. When the length is unknown
                                // (-1), the text stays as it is until the download finishes.
                                confirmView.setText("下载中 " + (currentBytes * 100 / totalBytes) + "%");
                            }
                        }
                    });
                }

                @Override
                public void onError(int errorCode) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.show("下载失败");
                            confirmView.setEnabled(true);
                            confirmView.setText("立即更新");
                        }
                    });
                }

                @Override
                public void onChange(int status) {
                }
            });
            control.start();
        }

        private void install(String apkPath) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // ProviderUtils builds the content uri for the apk file; the read grant lets the
            // installer open it.
            intent.setDataAndType(ProviderUtils.getProviderUri(activity, intent, new File(apkPath)),
                    "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                ToastUtils.show("无法安装更新");
                return;
            }
            // A forced update keeps the dialog, with its 立即安装 button, on screen after the
            // installer opens.
            if (!bean.isForceUpdate()) {
                dismiss();
            }
        }
    }
}
