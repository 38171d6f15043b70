/*
 * Uploads a batch of media items through QiNiuManger, running at most maxNum uploads at a time and
 * counting total, succeeded and failed items. startUpload resets state, settles items that already
 * have a URL or cannot be uploaded, and wraps the rest in UploadTask objects. It then calls
 * startOrNext, which starts idle tasks until the limit is reached; each finished task frees a slot
 * and calls startOrNext again. Progress and results go to the caller's listener and, through the
 * wrapper installed by setOnUploadListener, to broadcast intents whose action is the item's local
 * path. onDestroy cancels the batch and silences the gated callbacks.
 */
package com.cyrevel.evaluation.trees.manager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UploadTool {

    /**
     * States written to each MediaResBean and sent in broadcasts: STATE_NO (0) means untouched or
     * reset for retry, then waiting, uploading, error and success.
     */
    public static final int STATE_WAITING = 1;

    public static final int STATE_UPLOADING = 2;

    public static final int STATE_ERROR = 3;

    public static final int STATE_SUCCESS = 4;

    public static final int STATE_NO = 0;

    /**
     * Intent extra names: progress holds a 0 to 100 percent and is set only for STATE_UPLOADING;
     * state holds the state code.
     */
    public static final String STR_STATE_PROGRESS = "progress";

    public static final String STR_STATE_TAG = "state";

    private int maxNum = 3;//默认最多三个同时上传
    /**
     * Uploads currently running; startOrNext starts tasks only while this is below maxNum, and
     * each finished task decrements it.
     */
    private int currentProgressNum;
    private int successNum;
    private int errorNum;
    /**
     * Items in the batch; the batch is finished when successNum plus errorNum reaches this.
     */
    private int totalNum;
    /**
     * Set by onDestroy and never cleared in this class; once set, the listener calls that check it
     * are skipped.
     */
    private boolean callCancel;
    private Context context;
    private OnUploadListener onUploadListener;

    public OnUploadListener getOnUploadListener() {
        return onUploadListener;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    private List<UploadTask> uploadTasks;

    /*
     *
     *上传监听
     *
     */
    public void setOnUploadListener(final OnUploadListener onUploadListener) {
        // Wraps the given listener so every callback also updates the bean's state and broadcasts
        // it. The wrapper exists even when the given listener is null, so broadcasts still happen.
        this.onUploadListener = new OnUploadListener() {
            @Override
            public void onUploadStart(MediaResBean mediaResBean, int totalNum, int successNum, int errorNum) {
                if (onUploadListener != null) {
                    onUploadListener.onUploadStart(mediaResBean, totalNum, successNum, errorNum);
                }
                sendIntent(mediaResBean, STATE_WAITING);
            }

            @Override
            public void onUpload(MediaResBean mediaResBean, boolean isSuccess, int totalNum, int successNum, int errorNum) {
                if (onUploadListener != null) {
                    onUploadListener.onUpload(mediaResBean, isSuccess, totalNum, successNum, errorNum);
                }
                sendIntent(mediaResBean, isSuccess ? STATE_SUCCESS : STATE_ERROR);
            }

            @Override
            public void onUploading(MediaResBean mediaResBean, long totalSize, long currentSize, int totalNum, int successNum, int errorNum) {
                if (onUploadListener != null) {
                    onUploadListener.onUploading(mediaResBean, totalSize, currentSize, totalNum, successNum, errorNum);
                }
                // Percent from the sizes: currentSize 42 of totalSize 100 gives 4200 / 100 = 42.
                sendIntent(mediaResBean, STATE_UPLOADING, (int) ((float) (100L * currentSize) / totalSize));
            }
        };
    }

    private void sendIntent(MediaResBean mediaResBean, int state) {
        sendIntent(mediaResBean, state, 0);
    }

    private void sendIntent(MediaResBean mediaResBean, int state, int progress) {
        // Sets the bean's state, then broadcasts only if a context was set and the bean has a
        // local path; receivers match on that path as the action.
        if (mediaResBean != null) {
            mediaResBean.setState(state);
        }
        if (context != null && mediaResBean != null && !TextUtils.isEmpty(mediaResBean.getLocalPath())) {
            Intent intent = new Intent();
            intent.setAction(mediaResBean.getLocalPath());
            if (state == STATE_UPLOADING) {
                intent.putExtra(STR_STATE_PROGRESS, progress);
            }
            intent.putExtra(STR_STATE_TAG, state);
            context.sendBroadcast(intent);
        }
    }

    /*
     *
     *设置最多同时上传的数量
     *
     */
    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    /**
     * @param mediaResBeans 传入[MediaResBean,...]开始上传
     */
    public void startUpload(List<MediaResBean> mediaResBeans) {
        if (mediaResBeans == null) {
            return;
        }
        // Failed items go back to STATE_NO so that startOrNext will try them again.
        resetErrorBeans(mediaResBeans);

        if (uploadTasks == null) {
            uploadTasks = new ArrayList<>();
        }
        // Detaches any previous batch's tasks and zeroes the counters before this batch is
        // counted.
        release();
        totalNum = mediaResBeans.size();
        for (int i = 0; i < mediaResBeans.size(); i++) {
            MediaResBean mediaResBean = mediaResBeans.get(i);
            // Only items with no URL and an existing local file become tasks. The rest are settled
            // here: no URL counts as an error, and a URL counts as already uploaded.
            if (TextUtils.isEmpty(mediaResBean.getUrl()) && !TextUtils.isEmpty(mediaResBean.getLocalPath()) && new File(mediaResBean.getLocalPath()).exists()) {
                uploadTasks.add(new UploadTask(mediaResBeans.get(i), getUploadOneListener()));
            } else {
                if (onUploadListener != null) {
                    onUploadListener.onUploadStart(mediaResBean, totalNum, successNum, errorNum);
                }
                if (TextUtils.isEmpty(mediaResBean.getUrl())) {
                    mediaResBean.setState(STATE_ERROR);
                    errorNum++;
                    if (onUploadListener != null && !callCancel) {
                        onUploadListener.onUpload(mediaResBean, false, totalNum, successNum, errorNum);
                    }
                } else {
                    mediaResBean.setState(STATE_SUCCESS);
                    successNum++;
                    if (onUploadListener != null && !callCancel) {
                        onUploadListener.onUpload(mediaResBean, true, totalNum, successNum, errorNum);
                    }
                }
            }
        }
        // If every item was settled above, totalNum equals successNum plus errorNum and nothing
        // starts.
        startOrNext();
    }

    private void resetErrorBeans(List<MediaResBean> mediaResBeans) {
        if (mediaResBeans != null) {
            for (int i = 0; i < mediaResBeans.size(); i++) {
                MediaResBean mediaResBean = mediaResBeans.get(i);
                if (mediaResBean.getState() == STATE_ERROR) {
                    mediaResBean.setState(STATE_NO);
                }
            }
        }
    }

    /**
     * Walks the task list in order and starts each idle task that has no URL and no final state,
     * until maxNum are running. With maxNum 3 and five tasks, the first call starts tasks 0 to 2;
     * when one finishes, the next call starts task 3.
     */
    private synchronized void startOrNext() {
        if (totalNum > (successNum + errorNum)) {
            UploadTask uploadTask;
            for (int i = 0; i < uploadTasks.size(); i++) {
                uploadTask = uploadTasks.get(i);
                if (currentProgressNum >= maxNum) {
                    break;
                } else if (uploadTask != null && (!uploadTask.isLoading()) && (!uploadTask.isUploading) && (TextUtils.isEmpty(uploadTask.mediaResBean.getUrl())) && uploadTask.mediaResBean.getState() != STATE_ERROR && uploadTask.mediaResBean.getState() != STATE_SUCCESS) {
                    currentProgressNum++;
                    uploadTask.execute();
                    if (onUploadListener != null && !callCancel) {
                        onUploadListener.onUploadStart(uploadTask.mediaResBean, totalNum, successNum, errorNum);
                    }
                }
            }
        }
    }

    /*
     *
     *单个文件的上传结果及进度监听
     *
     */
    private UploadTask.OnUploadListener getUploadOneListener() {
        return new UploadTask.OnUploadListener() {
            @Override
            public void onUpload(MediaResBean mediaResBean, boolean success) {
                // Counts the result and frees a slot, then starts the next task before reporting,
                // so the counts passed to the listener already include this item.
                if (success) {
                    successNum++;
                } else {
                    errorNum++;
                }
                currentProgressNum--;
                startOrNext();
                if (onUploadListener != null && !callCancel) {
                    onUploadListener.onUpload(mediaResBean, success, totalNum, successNum, errorNum);
                }

            }

            @Override
            public void onUploading(MediaResBean mediaResBean, long totalSize, long currentSize) {
                if (onUploadListener != null && !callCancel) {
                    onUploadListener.onUploading(mediaResBean, totalSize, currentSize, totalNum, successNum, errorNum);
                }
            }
        };
    }

    /*
     *重置
     *
     */
    private void release() {
        currentProgressNum = 0;
        successNum = 0;
        errorNum = 0;
        totalNum = 0;
        if (uploadTasks != null) {
            for (UploadTask uploadTask : uploadTasks) {
                if (uploadTask != null) {
                    uploadTask.cancel();
                    // Detaching the listener makes publishProgress drop results from uploads still
                    // running in QiNiuManger, so they cannot change a new batch's counters.
                    uploadTask.onUploadListener = null;
                }
            }
            uploadTasks.clear();
        }
    }

    public void onDestroy() {
        // Suppresses the gated callbacks from now on and clears the batch.
        callCancel = true;
        release();
    }


    /**
     * Every callback carries the batch counts as they stand at that moment.
     */
    public interface OnUploadListener {
        /**
         * 开始上传
         */
        void onUploadStart(MediaResBean mediaResBean, int totalNum, int successNum, int errorNum);

        /**
         * 不管是否上传成功
         * 上传完成
         */
        void onUpload(MediaResBean mediaResBean, boolean isSuccess, int totalNum, int successNum, int errorNum);

        /**
         * 当前进度
         *
         * @param mediaResBean 数据
         * @param totalSize    总大小
         * @param currentSize  当前大小
         */
        void onUploading(MediaResBean mediaResBean, long totalSize, long currentSize, int totalNum, int successNum, int errorNum);
    }

    /**
     * 上传一个文件
     */
    public static class UploadTask {

        private MediaResBean mediaResBean;
        private OnUploadListener onUploadListener;
        /**
         * True from start until success or error; keeps startOrNext from launching the task twice.
         */
        private boolean isUploading;

        public UploadTask(MediaResBean mediaResBean, OnUploadListener uploadListener) {
            this.mediaResBean = mediaResBean;
            this.onUploadListener = uploadListener;
        }


        //开始上传
        private void start() {
            isUploading = true;
            // QiNiuManger fetches a token and uploads; its callbacks update the bean and are
            // forwarded through publishProgress.
            QiNiuManger.getInstance().uploadFile(mediaResBean.getLocalPath(), new QiNiuManger.UploadListener() {
                @Override
                public void onUploadSuccess(String filePath, String key, String url) {
                    mediaResBean.setState(STATE_SUCCESS);
                    isUploading = false;
                    // Once the bean has a URL, startOrNext skips it, and the URL-to-path pair
                    // saved next lets UploadShareTool.getPath find the file later.
                    mediaResBean.setUrl(url);

                    // 保存到本地
                    UploadShareTool.saveUrl(mediaResBean.getLocalPath(), url);

                    publishProgress(mediaResBean, true);
                }

                @Override
                public void onUploading(double percent) {
                    // The percent fraction becomes a count out of 100: 0.42 gives currentSize 42
                    // with totalSize 100.
                    publishProgress(mediaResBean, 100L, ((long) (percent * 100)));
                }

                @Override
                public void onUploadError(String filePath, String errMsg) {
                    Log.i("upload", "onUploadError: " + filePath);
                    isUploading = false;
                    mediaResBean.setState(STATE_ERROR);
                    publishProgress(mediaResBean, false);
                }

                @Override
                public void onUploadStart(String filePath) {

                }
            });
        }

        protected void publishProgress(Object... values) {
            // Dispatches by argument count: two values (bean, success flag) mean a result, and
            // three (bean, total, current) mean progress. Nothing is sent once the listener has
            // been detached.
            if (values != null) {
                if (values.length == 2) {
                    if (onUploadListener != null) {
                        onUploadListener.onUpload((MediaResBean) values[0], (Boolean) values[1]);
                    }
                } else if (values.length == 3) {
                    if (onUploadListener != null) {
                        onUploadListener.onUploading((MediaResBean) values[0], (Long) values[1], (Long) values[2]);
                    }
                }
            }
        }

        public boolean isLoading() {
            return isUploading;
        }


        public interface OnUploadListener {

            void onUpload(MediaResBean mediaResBean, boolean success);

            void onUploading(MediaResBean mediaResBean, long totalSize, long currentSize);
        }

        public void execute() {
            // Starts the upload right away; results arrive asynchronously through QiNiuManger's
            // callbacks.
            start();
        }


        public void cancel() {

        }
    }

}
