/*
 * Runs a face-recognition screen. Camera preview frames go to a native OpenCV wrapper, which draws
 * on the SurfaceView and calls faceCallBack when it finds a face; the take-photo button can
 * instead capture the latest whole frame. Either path stops the preview, turns the frame into a
 * Bitmap, shows it with a scan animation, and uploads it from a background thread through
 * QiNiuManger. The uploaded URL goes to a face-scan request for the current user. A matched
 * student opens ShowStudentDialog, but the first time a StudyConfigBean is loaded before that.
 * Failures and closing the evaluation dialog return to live preview.
 */
package com.cyrevel.evaluation.trees.activity.aiface;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lornevik.play.R;
import com.lornevik.utils.FileDeleteTool;
import com.lornevik.utils.ToastUtils;
import com.lornevik.widget.baseview.ScanView;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.activity.eva.EvaStudentDialog;
import com.cyrevel.evaluation.trees.bean.ClassBean;
import com.cyrevel.evaluation.trees.bean.StudentInfoBean;
import com.cyrevel.evaluation.trees.bean.StudyConfigBean;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.dialog.ShowStudentDialog;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.response.BaseListBeanNew;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.interfance.OnEvaListener;
import com.cyrevel.evaluation.trees.manager.QiNiuManger;
import com.cyrevel.evaluation.trees.utils.BitmapUtil;
import com.cyrevel.evaluation.trees.utils.CameraHelper;
import com.cyrevel.evaluation.trees.utils.ShareUtils;
import com.cyrevel.evaluation.trees.utils.Utils;

import java.io.File;
import java.util.ArrayList;

/**
 * The three interfaces make this activity the SurfaceView listener, the sink for camera preview
 * frames and the target of native face-detection callbacks, all wired up in onCreate.
 */
public class AiFaceActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback, OpencvJni.CreamFaceCallBack {
    /**
     * These view fields are filled by ButterKnife.bind in onCreate, which throws if any id is
     * missing from the layout.
     */
    @BindView(com.cyrevel.evaluation.trees.R.id.tv_back)
    TextView tvBack;
    @BindView(com.cyrevel.evaluation.trees.R.id.iv_back)
    ImageView ivBack;
    @BindView(com.cyrevel.evaluation.trees.R.id.tv_menu)
    TextView tvMenu;
    @BindView(com.cyrevel.evaluation.trees.R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.action_bar_title)
    TextView actionBarTitle;
    @BindView(com.cyrevel.evaluation.trees.R.id.view_line)
    View viewLine;
    @BindView(com.cyrevel.evaluation.trees.R.id.surfaceView)
    SurfaceView surfaceView;
    @BindView(com.cyrevel.evaluation.trees.R.id.show_face)
    ImageView showFace;
    @BindView(com.cyrevel.evaluation.trees.R.id.scan_view)
    ScanView scanView;
    @BindView(com.cyrevel.evaluation.trees.R.id.lin_text)
    TextView linText;
    @BindView(com.cyrevel.evaluation.trees.R.id.take_photo)
    TextView takePhoto;
    private String studentId;

    private OpencvJni openCvJni;
    private CameraHelper cameraHelper;
    private Camera.Size previewSize;
    /**
     * Holds the most recent preview frame, so a take-photo click can use it without waiting for a
     * new frame.
     */
    private byte[] takePhotoData;
    /**
     * Sent to the native side with every frame, and refreshed by switchCamera so later frames
     * carry the new camera's id.
     */
    int cameraId = 0;

    private StudentInfoBean studentInfoBean;
    private StudyConfigBean studyConfigBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyrevel.evaluation.trees.R.layout.activity_ai_face);
        ButterKnife.bind(this);

        studentId = getIntent().getStringExtra("StudentId");
        // The wrapper is given this activity, so detected faces come back through faceCallBack.
        openCvJni = new OpencvJni(this);
        SurfaceView surfaceView = findViewById(com.cyrevel.evaluation.trees.R.id.surfaceView);
        SurfaceHolder holder = surfaceView.getHolder();
        holder.addCallback(this);
        cameraHelper = new CameraHelper(cameraId);
        cameraHelper.setPreviewCallback(this);
        // The asset copy must run before init below, because init loads the cascade file from the
        // external storage root path built on the next lines.
        Utils.copyAssets(this, "lbpcascade_frontalface.xml");
        actionBarTitle.setText("AI人脸识别");
        String SDCardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        File lbpCascadeFile = new File(SDCardPath, "lbpcascade_frontalface.xml");
        String absolutePath = lbpCascadeFile.getAbsolutePath();
        openCvJni.init(absolutePath);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The preview restarts on every resume, and any frozen face image left from an earlier
        // capture is cleared.
        cameraHelper.startPreview();
        showFace.setImageResource(0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        cameraHelper.stopPreview();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The native side gets the surface whenever its size or format changes; surfaceCreated and
        // surfaceDestroyed do nothing.
        openCvJni.setSurface(holder.getSurface());
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Each frame that arrives re-enables the take-photo button, so a click can only act once
        // live frames are flowing.
        canClick = true;
        // The frame is always described to the native side as 1280 by 960, whatever preview size
        // the camera is using.
        openCvJni.postData(data, 1280, 960, cameraId);
        takePhotoData = data;
    }

    public void switchCamera(View view) {
        cameraHelper.switchCamera();
        cameraId = cameraHelper.getCameraId();
    }


    @Override
    public void faceCallBack(byte[] bytes, int x, int y, int w, int h) {
        canClick = false;
        // A negative x or y is treated as no face, and the frame is dropped; canClick stays false
        // until the next preview frame sets it true again.
        if (x < 0 || y < 0) return;
        handlerData(bytes, x, y, w, h);
    }

    private void handlerData(byte[] dataBytes, int x, int y, int w, int h) {
        // The real preview size is read before the preview stops, so the NV frame is decoded at
        // the camera's own size before the w by h region at x, y is cropped.
        Camera.Size previewSize = cameraHelper.getmCamera().getParameters().getPreviewSize();
        cameraHelper.stopPreview();
        Bitmap bitmap = BitmapUtil.data2Bitmap(previewSize.width, previewSize.height, dataBytes);
        Bitmap cropBitmapCustom = BitmapUtil.cropBitmapCustom(bitmap, x, y, w, h, true);
        // The upload starts on its own thread while message 101 shows the cropped face, so the
        // display does not wait for the network.
        savePng(cropBitmapCustom);
        Message message = new Message();
        message.obj = cropBitmapCustom;
        message.what = 101;
        activityHandler.sendMessage(message);

    }

    private void savePng(final Bitmap bitmap) {
        // Writing the file and uploading run off the main thread; the listener callbacks then
        // drive the rest of the flow.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String imagePath = BitmapUtil.getSaveBitmapPath(bitmap);
                QiNiuManger.getInstance().uploadFile(imagePath, new QiNiuManger.UploadListener() {
                    @Override
                    public void onUploadSuccess(String filePath, String key, String url) {
                        // The upload URL is sent for matching first, and only then is the local
                        // copy deleted.
                        commitData(url);
                        File file = new File(filePath);
                        new FileDeleteTool().execute(file);
                    }

                    @Override
                    public void onUploading(double percent) {
                        Log.i("", "onUploading: ");
                    }

                    @Override
                    public void onUploadError(String filePath, String errMsg) {
                        Log.i("", "onUploadError: ");
                        // On upload error the screen goes back to live scanning and canClick is
                        // set true again, so the user can retry.
                        cameraHelper.startPreview();
                        showFace.setImageResource(0);
                        scanView.stopAnimation();
                        canClick = true;
                    }

                    @Override
                    public void onUploadStart(String filePath) {
                        Log.i("", "onUploadStart: ");
                    }
                });
            }
        }).start();
    }

    private void commitData(String url) {
        // The server matches the uploaded face URL for the current user's id; the result comes
        // back through the callbacks below.
        RetrofitRequest.getInstance().getNormalRetrofit().getFaceScan(url, ShareUtils.getUserBean().getUserId()).enqueue(new BaseCallback<BaseResponseNew<StudentInfoBean>>(toString()) {

            @Override
            public void onSuccess(BaseResponseNew<StudentInfoBean> response) {
                studentInfoBean = response.getData();
                // The student is stored before message 102 is sent, because postUiHandler reads it
                // from the field.
                activityHandler.sendEmptyMessage(102);
            }

            @Override
            public void onFailed(int code, String msg) {
                // This callback may not run on the main thread, so the toast and the view resets
                // are posted to the UI thread.
                AiFaceActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show("未发现有匹配学生，请重新拍摄");
                        cameraHelper.startPreview();
                        showFace.setImageResource(0);
                        scanView.stopAnimation();
                        canClick = true;
                    }
                });

            }
        });
    }

    /**
     * Resets the preview, image and animation but leaves canClick unchanged; onPreviewFrame sets
     * it true once frames resume.
     */
    private void startView() {
        cameraHelper.startPreview();
        showFace.setImageResource(0);
        scanView.stopAnimation();
    }

    /**
     * Handles the manual capture. The whole stored frame is used with no crop, and an empty or
     * null frame just re-enables the button.
     */
    private void handlerData(byte[] dataBytes) {
        if (dataBytes == null || dataBytes.length == 0) {
            canClick = true;
            return;
        }
        cameraHelper.stopPreview();
        // Decoded at a fixed 1280 by 960, the same size passed to postData, rather than the size
        // read from the camera.
        Bitmap bitmap = BitmapUtil.data2Bitmap(1280, 960, dataBytes);
        Message message = new Message();
        savePng(bitmap);
        message.obj = bitmap;
        message.what = 101;
        activityHandler.sendMessage(message);
    }

    @Override
    public void postUiHandler(Message msg) {
        // Message 101 freezes the captured image on screen and starts the scan animation while the
        // upload and match run.
        if (msg.what == 101) {
            Bitmap bitmap = (Bitmap) msg.obj;
            ImageView showFace = findViewById(com.cyrevel.evaluation.trees.R.id.show_face);
            showFace.setImageBitmap(bitmap);
            scanView.startAnimation();
        } else if (msg.what == 102) {
            // The config is fetched only once. After that, later matches open the dialog directly.
            // A null student still ends the animation, restarts the preview and re-enables clicks.
            if (studentInfoBean != null) {
                if (studyConfigBean != null) {
                    showStudent(studentInfoBean);
                } else {
                    queryEvalData();
                }
            } else {
                startView();
            }
            canClick = true;
            scanView.stopAnimation();
        }
    }

    private void queryEvalData() {
        // Fetches the daily-scene, user-type honor list; the student dialog opens only if at least
        // one record comes back.
        RetrofitRequest.getInstance().getNormalRetrofit().getEvalHonorInfoList(StudyConfigBean.HONOR_SCENE_DAILY, StudyConfigBean.HONOR_TYPE_USER, 1, 100, "", "").enqueue(new BaseCallback<BaseResponseNew<BaseListBeanNew<StudyConfigBean>>>(toString(), false) {
            @Override
            public void onSuccess(BaseResponseNew<BaseListBeanNew<StudyConfigBean>> response) {
                ArrayList<StudyConfigBean> records = response.getData().getRecords();
                if (records != null && records.size() != 0) {
                    // Only the first record is kept. Because the field is then non-null, later
                    // matches skip this request.
                    studyConfigBean = records.get(0);
                }
                if (studyConfigBean != null) {
                    showStudent(studentInfoBean);
                } else {
                    startView();
                    ToastUtils.show("指标数据获取错误");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                startView();
                ToastUtils.show("指标数据获取错误");
            }
        });
    }

    /**
     * Opens the matched-student dialog. Its toRemark action opens an EvaStudentDialog, and
     * toCancel returns to scanning.
     */
    private void showStudent(StudentInfoBean studentInfoBean) {
        ShowStudentDialog showStudentDialog = new ShowStudentDialog(this, studentInfoBean, new ShowStudentDialog.OnItemClickListener() {
            @Override
            public void toRemark(final StudentInfoBean studentInfoBean) {
                // Any evaluation dialog still open is cancelled before a new one is made, so only
                // one is referenced at a time.
                if (evaStudentDialog != null) {
                    evaStudentDialog.cancel();
                    evaStudentDialog = null;
                }
                evaStudentDialog = new EvaStudentDialog(AiFaceActivity.this);
                ClassBean classBean = new ClassBean();
                classBean.setGrade(studentInfoBean.getGrade());
                classBean.setClassCode(studentInfoBean.getClassCode());

                UserBean userBean = new UserBean();
                userBean.setUserId(studentInfoBean.getUserId());
                userBean.setUserName(studentInfoBean.getUserName());
                // The evaluation dialog cannot be closed with Back, so it closes only by
                // evaluating or by its own dismissal, and both restore the preview.
                evaStudentDialog.setCancelable(false);
                // This dismiss listener also calls startView, so the camera view is reset however
                // the evaluation dialog closes, including after the cancel in onEva.
                evaStudentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (evaStudentDialog != null) {
                            evaStudentDialog.cancel();
                        }
                        startView();
                    }
                });
                evaStudentDialog.setOnEvaListener(new OnEvaListener() {
                    @Override
                    public void onEva(Object eva, boolean isPraise, int starNum) {
                        startView();
                        if (evaStudentDialog != null) {
                            evaStudentDialog.cancel();
                            evaStudentDialog = null;
                        }
                    }
                });
                evaStudentDialog.show();
            }

            @Override
            public void toCancel() {
                // Cancel closes any evaluation dialog and returns to live preview, but it leaves
                // canClick to the next preview frame.
                if (evaStudentDialog != null) {
                    evaStudentDialog.cancel();
                    evaStudentDialog = null;
                }
                cameraHelper.startPreview();
                showFace.setImageResource(0);
                scanView.stopAnimation();
            }
        });
        showStudentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        // This dialog cannot be closed with Back either, so the user must choose one of its two
        // actions.
        showStudentDialog.setCancelable(false);
        showStudentDialog.show();
    }

    EvaStudentDialog evaStudentDialog;
    /**
     * Starts false; onPreviewFrame sets it true, and a face detection or manual capture sets it
     * false, so one capture runs at a time.
     */
    private boolean canClick = false;

    @OnClick({com.cyrevel.evaluation.trees.R.id.iv_back, com.cyrevel.evaluation.trees.R.id.take_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.cyrevel.evaluation.trees.R.id.iv_back:
                finish();
                break;
            case com.cyrevel.evaluation.trees.R.id.take_photo:
                // The flag is cleared before capturing, so a second click cannot start another
                // upload while this one is in progress.
                if (canClick) {
                    canClick = false;
                    handlerData(takePhotoData);
                }
                break;
            default:
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The preview is stopped again here in case onPause's stop did not run first.
        cameraHelper.stopPreview();
    }
}
