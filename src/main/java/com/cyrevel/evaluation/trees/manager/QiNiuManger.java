/*
 * Uploads local files to Qiniu cloud storage and reports progress and the outcome to a listener.
 * The public uploadFile first fetches an upload token and a domain through the app's Retrofit
 * service. It then hands the file to the Qiniu UploadManager under a newly generated key. Three
 * maps held by the singleton track each in-flight upload (path to key, key to bean, key to
 * listener), so a second request for the same path joins the running upload instead of starting
 * another. On completion the listener gets a URL built from the domain and key, or an error posted
 * to the main thread, and the three map entries are removed.
 */
package com.cyrevel.evaluation.trees.manager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitConfig;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.RetrofitService;
import com.cyrevel.evaluation.trees.http.response.BaseQiNiuResponse;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;

import org.json.JSONObject;

public class QiNiuManger {

    static private final String TAG = "qiniuManger";
    private static QiNiuManger qiNiuManger;

    /**
     * Qiniu SDK uploader, built once in init with the shared configuration; every upload goes
     * through it.
     */
    private UploadManager uploadManager;
    /**
     * Key to the bean of an in-flight upload; filled before the SDK call and emptied in the
     * completion handler.
     */
    private HashMap<String, UploadBean> uploadBeanHash;
    /**
     * Local file path to the generated key of its in-flight upload; a present entry is what marks
     * a path as already uploading.
     */
    private HashMap<String, String> uploadBeanKeyHash;
    /**
     * Key to the listener that currently receives callbacks for that upload; replacing the entry
     * redirects progress and completion to a new listener.
     */
    private HashMap<String, UploadListener> uploadListenerHash;

    private QiNiuManger() {
    }

    /**
     * Lazily creates the single instance and runs init on the first call, so the maps exist before
     * any upload uses them.
     */
    public static QiNiuManger getInstance() {
        if (qiNiuManger == null) {
            qiNiuManger = new QiNiuManger();
            qiNiuManger.init();
        }
        return qiNiuManger;
    }

    private void init() {


        // Files above 1 MB are sent in 512 KB chunks. When RetrofitConfig.UPLOAD_HOST is null, the
        // SDK's zone0 is used over HTTPS; otherwise that host alone forms the zone and HTTPS is
        // turned off.
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)        // 分片上传时，每片的大小
                .putThreshhold(1024 * 1024)   // 启用分片上传阀值
                .connectTimeout(10)           // 链接超时（秒）
                .useHttps(RetrofitConfig.UPLOAD_HOST == null)               // 是否使用https上传域名
                .responseTimeout(60)          // 服务器响应超时（秒）
                .zone(RetrofitConfig.UPLOAD_HOST == null ? FixedZone.zone0 : new FixedZone(new String[]{RetrofitConfig.UPLOAD_HOST})) // 设置区域
                .build();

        uploadManager = new UploadManager(config);
        uploadBeanHash = new HashMap<>();
        uploadBeanKeyHash = new HashMap<>();
        uploadListenerHash = new HashMap<>();

    }

    /**
     * A missing file is reported at once; otherwise the call either joins an upload already
     * running for this path or starts a new one with a token request.
     */
    public void uploadFile(String filePath, UploadListener uploadListener) {
        if (!new File(filePath).exists()) {
            uploadListener.onUploadError(filePath, "没有找到文件");
            return;
        }
        // Same path already uploading: no new upload starts. The given listener takes over the
        // key's callbacks, so the previous listener hears nothing more, and it is told the bean's
        // stored percent right away.
        if (uploadBeanKeyHash.containsKey(filePath)) {
            String key = uploadBeanKeyHash.get(filePath);
            UploadBean uploadBean = uploadBeanHash.get(key);
            if (uploadListener != null) {
                uploadListenerHash.put(key, uploadListener);
                uploadListener.onUploading(uploadBean.getPercent());
            }
        } else {
            requestToken(filePath, uploadListener);
        }
    }

    // 获取上传凭证
    private void requestToken(final String filePath, final UploadListener uploadListener) {
        // The listener hears onUploadStart before the token request; the upload itself only begins
        // once the token arrives asynchronously in onSuccess.
        RetrofitService qiNiuRetrofit = RetrofitRequest.getInstance().getQiNiuRetrofit();
        if (uploadListener != null) {
            uploadListener.onUploadStart(filePath);
        }
        qiNiuRetrofit.getQiNiuAccessToken().enqueue(new BaseCallback<BaseResponseNew<BaseQiNiuResponse>>() {
            @Override
            public void onSuccess(BaseResponseNew<BaseQiNiuResponse> response) {
                // The response carries the upload token and the domain that prefixes the final
                // URL.
                String firstToken = response.getData().getAccessToken();
                String domainUrl = response.getData().getDomainUrl();
                uploadFile(filePath, firstToken, domainUrl, uploadListener);
            }

            @Override
            public void onFailed(int code, String msg) {
                // A token failure ends the attempt here; nothing was put in the maps, so a later
                // call starts fresh.
                if (uploadListener != null) {
                    uploadListener.onUploadError(filePath, "图片上传失败!(" + code + ")");
                }
            }
        });
    }

    private void uploadFile(final String filePath, String token, final String domainUrl, final UploadListener uploadListener) {
        File file = new File(filePath);
        // Checked again because the file may be gone by the time the token request returns.
        if (!file.exists()) {
            uploadListener.onUploadError(filePath, "未找到文件");
            return;
        }
        // A new random key for each attempt, so two uploads of the same file never share a storage
        // name.
        final String key = getQiNiuKey(filePath);
        UploadBean uploadBean = new UploadBean();
        uploadBean.setFilePath(filePath);
        uploadBean.setKey(key);
        // Entries go in before the SDK call so the progress and completion callbacks can find the
        // listener by key.
        uploadBeanKeyHash.put(filePath, key);
        uploadListenerHash.put(key, uploadListener);
        uploadBeanHash.put(key, uploadBean);
        uploadManager.put(file, key, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // The listener is looked up by key rather than captured, so one attached later by
                // the public uploadFile receives the result.
                final UploadListener uploadHashListener = uploadListenerHash.get(key);
                if (uploadHashListener != null) {
                    if (info.statusCode == 200) {
                        // The URL is domainUrl with the key appended directly and no separator
                        // added: a domain of D/ and key k.jpg give D/k.jpg.
                        uploadHashListener.onUploadSuccess(filePath, key, domainUrl + key);
                    } else {
                        // Any status other than 200 counts as an error. Its message is posted
                        // through a handler on the main looper, so onUploadError runs on the main
                        // thread; a looper is prepared first if the calling thread has none.
                        if (Looper.myLooper() == null) {
                            Looper.prepare();
                        }
                        Handler handler = new Handler(Looper.getMainLooper()) {
                            @Override
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);
                                uploadHashListener.onUploadError(filePath, info.error);
                            }
                        };
                        handler.sendEmptyMessage(0);
                    }
                }
                // Clears all three maps for this key whether the upload succeeded or failed, so
                // the same path can be uploaded again.
                UploadBean uploadBean = uploadBeanHash.get(key);
                if (uploadBean != null) {
                    String filePath = uploadBean.getFilePath();
                    uploadBeanKeyHash.remove(filePath);
                }
                uploadBeanHash.remove(key);
                uploadListenerHash.remove(key);
            }
        }, new UploadOptions(null, null, false, new UpProgressHandler() {
            // Forwards the SDK's percent to whichever listener is registered for the key at that
            // moment; UploadTool treats it as a fraction from 0 to 1.
            public void progress(String key, double percent) {
                Log.i(TAG, "progress: " + (Looper.myLooper() != null ? Looper.myLooper().toString() : ""));
                final UploadListener uploadHashListener = uploadListenerHash.get(key);
                if (uploadHashListener != null) {
                    uploadHashListener.onUploading(percent);
                }
            }
        }, null));
    }

    /**
     * @param filePath 文件路径
     * @return 七牛的key
     */
    public static String getQiNiuKey(String filePath) {
        // Delegates to getQiNiuUpLoadFileName, so each call produces a different key.
        return getQiNiuUpLoadFileName(filePath);
    }

    /**
     * 文件名=用户id+8位随机字符+时间+文件后缀
     *
     * @param filePath 路径
     * @return qiniu Key
     */
    public static String getQiNiuUpLoadFileName(String filePath) {
        // 文件后缀
        String end = getFileSuffix(filePath);
        return MyApp.Companion.getInstance().getUser_id() +
                "_" + getStringRandom(8) +
                "_" + new SimpleDateFormat("yyyyMMddHHmmsss").format(new Date()) + "." + end;

    }


    /**
     * Builds length random characters, each with even odds of being a letter or a digit; a length
     * of 0 or less yields an empty string.
     */
    public static String getStringRandom(int length) {

        String val = "";
        Random random = new Random();

        //参数length，表示生成几位随机字符
        for (int i = 0; i < length; i++) {

            String charOrNum = random.nextInt(2) % 2 == 0 ? "char" : "num";
            //输出字母还是数字
            if ("char".equalsIgnoreCase(charOrNum)) {
                //输出是大写字母还是小写字母
                int temp = random.nextInt(2) % 2 == 0 ? 65 : 97;
                // Adds 0 to 25 to the code of 'A' (65) or 'a' (97), giving an upper- or lower-case
                // letter.
                val += (char) (random.nextInt(26) + temp);
            } else if ("num".equalsIgnoreCase(charOrNum)) {
                val += String.valueOf(random.nextInt(10));
            }
        }
        return val;
    }

    /**
     * 获取文件的后缀  即 jpg，mp3之类的
     *
     * @param fileName 文件名
     * @return 文件后缀
     */
    public static String getFileSuffix(String fileName) {
        // Finds the last dot anywhere in the string, so a full path works as input.
        int last_index = fileName.lastIndexOf('.');
        if (last_index == -1) { //没有后缀，返回MIME类型
            return "*/*";
        } else {
            // Returns the text after the last dot, lowercased: x/photo.JPG gives jpg, and x/name.
            // gives an empty string.
            return fileName.substring(last_index + 1, fileName.length()).toLowerCase();
        }
    }

    /**
     * State of one in-flight upload, kept in uploadBeanHash under its key and read back when a
     * second request for the same path arrives.
     */
    public class UploadBean {
        private String filePath;
        private String key;
        private double percent;

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public double getPercent() {
            return percent;
        }

        public void setPercent(double percent) {
            this.percent = percent;
        }
    }


    /**
     * Callbacks for one file: start before the token request, progress as a percent, success with
     * the key and public URL, or an error message.
     */
    public interface UploadListener {
        void onUploadError(String filePath, String errMsg);

        void onUploading(double percent);

        void onUploadStart(String filePath);

        void onUploadSuccess(String filePath, String key, String url);
    }


}
