/*
 * Lets a teacher review one homework submission (the Parcelable "work" extra) within a message
 * thread (the "messageModel" extra) and post corrections to it. Text typed into txtET and each
 * attachment picked through AttachTool go to the server as separate teacherCheckWork requests.
 * Images, audio and documents are sent as a JSON workUrl once uploaded; videos are sent only after
 * a frame from them has been uploaded as a cover. The status buttons call teacherPassWork or
 * setWorkExcellent. After a successful request queryData reloads the submission, replaces work,
 * rebuilds the list and reruns bottomViewInit, so every request reads its ids from the latest
 * work.
 */
package com.cyrevel.evaluation.trees.activity.message;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.lornevik.play.R;
import com.lornevik.tool.AttachTool;
import com.lornevik.tool.OnAddAudioListener;
import com.lornevik.tool.OnUploadListener;
import com.lornevik.utils.FileUtils;
import com.lornevik.utils.ToastUtils;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.activity.message.bean.MessageClockModel;
import com.cyrevel.evaluation.trees.activity.message.bean.MessageModel;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;
import com.cyrevel.evaluation.trees.manager.MediaResBean;
import com.cyrevel.evaluation.trees.manager.QiNiuManger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import me.goldze.mvvmhabit.http.DownLoadManager;
import me.goldze.mvvmhabit.http.download.ProgressCallBack;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Implements OnItemClickListener so the list adapter can report image taps and requests to open
 * the attachment panel back to this screen.
 */
public class MessageHWCorrectActivity extends BaseActivity implements OnItemClickListener {


    @BindView(R.id.action_bar_title)
    TextView action_bar_title;

    @BindView(R.id.rcvBase)
    RecyclerView rcvBase;
    @BindView(com.cyrevel.evaluation.trees.R.id.txtET)
    EditText txtET;
    @BindView(R.id.bottomView)
    RelativeLayout bottomView;
    @BindView(com.cyrevel.evaluation.trees.R.id.correctView)
    RelativeLayout correctView;
    @BindView(com.cyrevel.evaluation.trees.R.id.noPassLab)
    TextView noPassLab;
    @BindView(com.cyrevel.evaluation.trees.R.id.passLab)
    TextView passLab;
    @BindView(com.cyrevel.evaluation.trees.R.id.excellentLab)
    TextView excellentLab;
    @BindView(com.cyrevel.evaluation.trees.R.id.addImageView)
    LinearLayout addImageView;
    @BindView(com.cyrevel.evaluation.trees.R.id.addAudioView)
    LinearLayout addAudioView;
    @BindView(com.cyrevel.evaluation.trees.R.id.addFileView)
    LinearLayout addFileView;
    @BindView(com.cyrevel.evaluation.trees.R.id.addVideoView)
    LinearLayout addVideoView;
    @BindView(com.cyrevel.evaluation.trees.R.id.fileAddView)
    LinearLayout fileAddView;
    @BindView(com.cyrevel.evaluation.trees.R.id.fileRecycler)
    RecyclerView fileRecycler;
    @BindView(com.cyrevel.evaluation.trees.R.id.addFileBtn)
    ImageView addFileBtn;

    /**
     * Declared but never read here; the user data in requests comes from getUser_Bean() instead.
     */
    private UserBean userBean;
    /**
     * Holds the submission followed by its replies. queryData rebuilds it on each reload, with the
     * submission itself always at index 0.
     */
    private ArrayList<MessageClockModel> replyList = new ArrayList<>();
    private MessageHWCorrectAdapter myAdapter;
    /**
     * Thread the submission belongs to. Its msgCode is sent with every correction and with every
     * reload.
     */
    private MessageModel messageModel;

    LinearLayoutManager linearLayoutManager;
    private AttachTool attachTool;
    /**
     * Current submission. It starts as the intent extra and is replaced by the server copy after
     * each successful queryData, so the status, workId and recordCode that later requests read
     * come from the last reload.
     */
    private MessageClockModel work;
    /**
     * Path of the edited image that correctImage uploads when request code 10086 returns
     * RESULT_OK.
     */
    private String editImagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding must follow setContentView, and the extras must be read before initView,
        // queryData and bottomViewInit, because all three depend on work and messageModel.
        super.onCreate(savedInstanceState);
        setContentView(com.cyrevel.evaluation.trees.R.layout.activity_message_hw_correct);
        ButterKnife.bind(this);
        messageModel = getIntent().getParcelableExtra("messageModel");
        work = getIntent().getParcelableExtra("work");
        action_bar_title.setText("作业批改");
        initView();
        queryData();
        bottomViewInit();
        // Styles the input box and gives each status label its own background colour, all with
        // large corner radii.
        ViewUtils.setViewStyle(txtET,  "#ffffff", 9.0f,"#999999",1);
        ViewUtils.setViewBGColor(noPassLab, "#FFCC00", 100.0f);
        ViewUtils.setViewBGColor(passLab, "#34C759", 100.0f);
        ViewUtils.setViewBGColor(excellentLab, "#44ACF0", 100.0f);
        // Needs fileRecycler, so it must run after ButterKnife.bind.
        attachToolInit();

        txtET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME send action on txtET triggers a reply. Returning false leaves the
                // event unconsumed, so the keyboard's default handling still runs.
                if ((v.getId() == com.cyrevel.evaluation.trees.R.id.txtET) && (actionId == EditorInfo.IME_ACTION_SEND)) {
                    replyAction();
                }
                return false;
            }
        });
        addFileBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the attachment options row each time the add button is tapped.
                if(fileAddView.getVisibility()==View.VISIBLE){
                    fileAddView.setVisibility(View.GONE);
                }else {
                    fileAddView.setVisibility(View.VISIBLE);
                }

            }
        });
        addImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attachTool.addImage();

            }
        });
        addAudioView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attachTool.addAudio();

            }
        });
        addFileView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                attachTool.addDoc();
            }
        });
        addVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                attachTool.addVideo();
            }
        });
        // Tapping the bottom panel hides it. Item type 1002 shows it again.
        bottomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomView.setVisibility(View.GONE);
            }
        });

        noPassLab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 0 is sent as the value for the no-pass label. The pass label below sends 1.
                homeworkPass(0);
            }
        });

        passLab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                homeworkPass(1);


            }
        });

        excellentLab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setWorkExcellent();
            }
        });
    }

    /**
     * Chooses the status controls from workStatus. Status 0 or 2 hides the whole correction bar.
     * Status 1 shows the no-pass and pass labels. Any other status shows only the excellent label.
     * queryData calls this again after each reload, so the bar follows the server's latest status.
     */
    private void bottomViewInit() {
        if(work.getWorkStatus()==0||work.getWorkStatus()==2){
            correctView.setVisibility(View.GONE);
        }else {
            correctView.setVisibility(View.VISIBLE);
          if(work.getWorkStatus()==1){
              noPassLab.setVisibility(View.VISIBLE);
              passLab.setVisibility(View.VISIBLE);
              excellentLab.setVisibility(View.GONE);
          }else {
              noPassLab.setVisibility(View.GONE);
              passLab.setVisibility(View.GONE);
              excellentLab.setVisibility(View.VISIBLE);
          }
        }
    }

    private void attachToolInit() {

        // Attachments are capped at nine items per batch.
        attachTool = new AttachTool(this);

        attachTool.setMaxNum(9);
        int screenWidth = MyApp.myApp.getResources().getDisplayMetrics().widthPixels;
        // Fits three grid items across, minus 40 px for each. For example, on a 1080 px wide
        // screen (1080 - 120) / 3 = 320 px per item.
        int itemWidth = (screenWidth - 40 * 3) / 3;

        attachTool.setItemWidth(itemWidth);


        attachTool.setOnUploadListener(new OnUploadListener() {
            @Override
            public void onUploadComplete(ArrayList<MediaResBean> dataList) {
                // Runs once the whole batch has uploaded. Each item is tested against all four
                // type checks, and every check that matches builds its own JSON and posts it as a
                // separate correction.
                Log.i("attachJson", attachTool.getAttachJson());
                for (int i = 0; i < dataList.size(); i++) {
                    MediaResBean mediaResBean = dataList.get(i);
                    JsonObject jsonObject = new JsonObject();
                    if (FileUtils.isImage(mediaResBean.getLocalPath())) {
                        jsonObject.addProperty("type", "image");
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // Decodes only the bounds, so outWidth and outHeight are filled without
                        // loading the pixels into memory.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(mediaResBean.getLocalPath(), options);
                        int width = options.outWidth;
                        int height = options.outHeight;
                        jsonObject.addProperty("width", width);
                        jsonObject.addProperty("height", height);
                        jsonObject.addProperty("url", mediaResBean.getUrl());
                        String correctJson = jsonObject.toString();
                        correctUrl(correctJson);
                    }
                    if (FileUtils.isVideo(mediaResBean.getLocalPath())) {
                        jsonObject.addProperty("type", "video");
                        jsonObject.addProperty("url", mediaResBean.getUrl());
                        // Videos are not posted here. replyVideoAction first uploads a cover frame
                        // and posts the JSON from its own callback.
                        replyVideoAction(jsonObject, mediaResBean.getLocalPath());
                    }
                    if (FileUtils.isAudio(mediaResBean.getLocalPath())) {
                        jsonObject.addProperty("type", "audio");
                        jsonObject.addProperty("url", mediaResBean.getUrl());
                        // Audio playTime is in milliseconds, because it comes straight from
                        // MediaPlayer.getDuration.
                        jsonObject.addProperty("playTime", getLocalAudioDuration(mediaResBean.getLocalPath()));
                        String correctJson = jsonObject.toString();
                        correctUrl(correctJson);
                    }
                    if (FileUtils.isOffice(mediaResBean.getLocalPath())) {
                        jsonObject.addProperty("type", "file");
                        jsonObject.addProperty("url", mediaResBean.getUrl());
                        jsonObject.addProperty("name", FileUtils.getFileName(mediaResBean.getLocalPath()));
                        String correctJson = jsonObject.toString();
                        correctUrl(correctJson);
                    }
                }
                // Empties the picker once every item has been sent, so the next batch starts
                // fresh.
                attachTool.setAttachList(new ArrayList<MediaResBean>());
            }
        });
        attachTool.initView(fileRecycler);
        attachTool.setShowDelete(true);
        attachTool.initAdd();

        attachTool.setOnAddAudioListener(new OnAddAudioListener() {
            @Override
            public void onAddAudioComplete() {

                // A recorded audio clip is uploaded as soon as recording ends, with no further
                // action from the user.
                attachTool.upload();

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The order of checks matters. First, 10086 with RESULT_OK uploads the edited image. Next,
        // codes 18100 to 18300 are ignored. Then a null intent is ignored. Only the remaining
        // results are passed to AttachTool and uploaded right away.
        if (requestCode == 10086) {
            if (resultCode == RESULT_OK) {
                correctImage();
            }
        } else if (requestCode >= 18100 && requestCode <= 18300) {
        } else if(data==null){

        } else {
            attachTool.onActivityResult(requestCode, resultCode, data);
            attachTool.upload();
        }
    }

    private void replyAction() {


        // An empty box sends nothing. The text is not cleared after sending.
        if (txtET.getText().toString().equals("")) {
            return;
        }

        correctText(txtET.getText().toString());


    }
private  void  correctImage(){
    // On success only the type and url are posted, with no width or height unlike images picked
    // through AttachTool. Upload errors are ignored.
    QiNiuManger.getInstance().uploadFile(editImagePath, new QiNiuManger.UploadListener() {
        @Override
        public void onUploadSuccess(String filePath, String key, String url) {


            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("type", "image");
            jsonObject.addProperty("url", url);
            correctUrl(jsonObject.toString());

        }

        @Override
        public void onUploadError(String filePath, String errMsg) {

        }

        @Override
        public void onUploadStart(String filePath) {

        }

        @Override
        public void onUploading(double percent) {

        }
    });

}

    /**
     * Despite the parameter name, url holds a whole serialized JSON attachment (type, url and
     * type-specific fields). It is sent as workUrl, with parentCode set to the submission's
     * recordCode so the server links the correction to it. Failures are ignored; on success the
     * screen reloads.
     */
    private void correctUrl(String url) {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("classCode", work.getClassCode());
        jsonObject.addProperty("className", work.getClassName());
        jsonObject.addProperty("grade", work.getGrade());
        jsonObject.addProperty("gradeName", work.getGradeName());
        jsonObject.addProperty("userLogo", getUser_Bean().getUserLogo());
        jsonObject.addProperty("userId", getUser_Bean().getUserId());
        jsonObject.addProperty("userName", getUser_Bean().getUserName());
        jsonObject.addProperty("userType", getUser_Bean().getUserType());
        jsonObject.addProperty("msgCode", messageModel.getMsgCode());
        jsonObject.addProperty("parentCode", work.getRecordCode());
        jsonObject.addProperty("workId", work.getWorkId());
        jsonObject.addProperty("workUrl", url);
        // Adds the shared common parameters before the body is serialized.
        String postBody = PopParamsUtils.addPOPParams(jsonObject).toString();

        RetrofitRequest.getInstance().getMessageRetrofitService().teacherCheckWork(RequestBody.create(MediaType.parse("application/json"), postBody))
                .enqueue(new BaseCallback<BaseResponseNew>() {
                    @Override
                    public void onFailed(int code, String message) {
                    }

                    @Override
                    public void onSuccess(BaseResponseNew baseResponseNew) {
                        queryData();

                    }
                });

    }

    /**
     * value comes from the tapped label: 0 for no pass, 1 for pass. On success the screen sets
     * result code 100 for its caller and closes.
     */
    private void homeworkPass(final int value) {
        RetrofitRequest.getInstance().getMessageRetrofitService().teacherPassWork(value,work.getWorkId())
                .enqueue(new BaseCallback<BaseResponseNew>() {
                    @Override
                    public void onFailed(int code, String message) {
                    }

                    @Override
                    public void onSuccess(BaseResponseNew baseResponseNew) {
                        Intent intent = new Intent();
                        setResult(100);
                        finish();
                        queryData();



                    }
                });


    }

    /**
     * Marks the submission as excellent by workId only, then reloads so bottomViewInit can update
     * the bar.
     */
    private void setWorkExcellent() {
        RetrofitRequest.getInstance().getMessageRetrofitService().setWorkExcellent(work.getWorkId())
                .enqueue(new BaseCallback<BaseResponseNew>() {
                    @Override
                    public void onFailed(int code, String message) {
                    }

                    @Override
                    public void onSuccess(BaseResponseNew baseResponseNew) {
                        queryData();

                    }
                });


    }

    /**
     * Builds the same body as correctUrl but carries the typed text as workText instead of
     * workUrl. Both go to teacherCheckWork.
     */
    private void correctText(String content) {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("classCode", work.getClassCode());
        jsonObject.addProperty("className", work.getClassName());
        jsonObject.addProperty("grade", work.getGrade());
        jsonObject.addProperty("gradeName", work.getGradeName());
        jsonObject.addProperty("userLogo", getUser_Bean().getUserLogo());
        jsonObject.addProperty("userId", getUser_Bean().getUserId());
        jsonObject.addProperty("userName", getUser_Bean().getUserName());
        jsonObject.addProperty("userType", getUser_Bean().getUserType());
        jsonObject.addProperty("msgCode", messageModel.getMsgCode());
        jsonObject.addProperty("parentCode", work.getRecordCode());
        jsonObject.addProperty("workId", work.getWorkId());
        jsonObject.addProperty("workText", content);
        String postBody = PopParamsUtils.addPOPParams(jsonObject).toString();

        RetrofitRequest.getInstance().getMessageRetrofitService().teacherCheckWork(RequestBody.create(MediaType.parse("application/json"), postBody))
                .enqueue(new BaseCallback<BaseResponseNew>() {
                    @Override
                    public void onFailed(int code, String message) {
                    }

                    @Override
                    public void onSuccess(BaseResponseNew baseResponseNew) {

                        queryData();

                    }
                });

    }


    /**
     * Takes the frame at time 1 and uploads it as the cover. If no frame can be read, the video is
     * never posted. Once the cover is uploaded, faceUrl and playTime are added and the JSON is
     * posted through correctUrl.
     */
    private void replyVideoAction(final JsonObject jsonObject, final String path) {
        String iamgepath = getVideoFrame(path, 1);
        if (iamgepath == null) {
            return;
        }
        QiNiuManger.getInstance().uploadFile(iamgepath, new QiNiuManger.UploadListener() {
            @Override
            public void onUploadSuccess(String filePath, String key, String url) {
                jsonObject.addProperty("faceUrl", url);
                // Video playTime is in whole seconds, unlike audio, which is in milliseconds.
                int duration = getLocalVideoDuration(path);
                jsonObject.addProperty("playTime", duration);
                String postBody = jsonObject.toString();
                correctUrl(postBody);


            }

            @Override
            public void onUploadError(String filePath, String errMsg) {

            }

            @Override
            public void onUploadStart(String filePath) {
            }

            @Override
            public void onUploading(double percent) {
            }
        });

    }

    /**
     * Reads the duration metadata in milliseconds and truncates it to whole seconds. For example,
     * 65432 ms becomes 65. Any failure, such as an unreadable file or missing metadata, leaves 0.
     */
    public static int getLocalVideoDuration(String videoPath) {

        int duration = 0;
        try {
            MediaMetadataRetriever retr = new MediaMetadataRetriever();
            retr.setDataSource(videoPath);
            duration = Integer.parseInt(retr
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            duration = duration / 1000;
            // Height and width are read but not used in the result.
            String height = retr
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String width = retr
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        } catch (Exception e) {
            e.printStackTrace();

        }

        return duration;
    }

    /**
     * Prepares a MediaPlayer on the file just to read its length in milliseconds. Any exception
     * returns 0.
     */
    public static int getLocalAudioDuration(String url) {

        int duration = 0;
        MediaPlayer player = null;
        try {
            player = new MediaPlayer();
            player.setDataSource(url);
            player.prepare();
            duration = player.getDuration();
            // Release runs only on success, because it sits inside the try block.
            player.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return duration;
    }

    /**
     * time is in milliseconds and is scaled to the microseconds getFrameAtTime expects, so time 1
     * asks for 1000 µs. OPTION_CLOSEST picks the nearest frame even if it is not a key frame.
     * Returns null when no frame is found or the JPEG cannot be written.
     */
    public static String getVideoFrame(String path, long time) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(path);
        Bitmap frame = media.getFrameAtTime(time * 1000, MediaMetadataRetriever.OPTION_CLOSEST);
        if (frame == null) {
            return null;
        }
        String imagepath = bitmap2File(frame);
        return imagepath;
    }

    /**
     * Every call writes a new file and deletes any existing copy first, so each returned path keeps
     * its own frame. Returns null if the write fails.
     */
    public static String bitmap2File(Bitmap bitmap) {
        // Files go to an "erweima" folder at the root of external storage, which is created on
        // first use.
        String sdcard = Environment.getExternalStorageDirectory().getAbsolutePath();
        File file = new File(sdcard, "erweima");
        if (!file.exists()) {
            file.mkdirs();
        }
        // nanoTime in the name gives each call a different file.
        File imgFile = new File(file, "test_" + System.nanoTime() + ".jpg");
        if (imgFile.exists()) {
            imgFile.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(imgFile);
            // Quality 100 is the highest JPEG setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            return null;
        }
        return imgFile.getAbsolutePath();
    }


    private void initView() {

        myAdapter = new MessageHWCorrectAdapter(this);
        // The list reloads in full through setNewData after each queryData.
        rcvBase.setLayoutManager(new LinearLayoutManager(this));
        rcvBase.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(this);

    }

    private void queryData() {
        // Looks the submission up by its recordCode within the thread's msgCode. Failures leave
        // the current list untouched.
        RetrofitRequest.getInstance().getMessageRetrofitService().getWorkInfoDetail(work.getRecordCode(),messageModel.getMsgCode())
                .enqueue(new BaseCallback<BaseResponseNew<MessageClockModel>>() {
                    @Override
                    public void onFailed(int code, String message) {
                    }

                    @Override
                    public void onSuccess(BaseResponseNew<MessageClockModel> messageClockModelBaseResponseNew) {
                        work = messageClockModelBaseResponseNew.getData();
                        replyList = work.getReplyList();
                        if(replyList==null){
                            replyList = new ArrayList<>();
                        }
                        // Prepends the submission so the adapter shows it above its replies.
                        replyList.add(0,work);
                        String studentCode = "";
                        for(MessageClockModel model:replyList){
                            // If several replies are from students, the last one's recordCode
                            // wins. With no student reply, studentCode stays empty.
                            if(model.getUserType().equals("student")){
                                studentCode = model.getRecordCode();
                            }
                        }
                        myAdapter.setNewData(replyList,studentCode);
                        bottomViewInit();

                    }
                });

    }

    @OnClick({R.id.action_bar_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object data, int type) {
        // 1001: image clicked, 1002: open the correction attachment panel
        if (type == 1001) {
            downloadImage((String) data);
            return;
        }
        if (type == 1002) {
            // Opens the panel with its options row already expanded.
            bottomView.setVisibility(View.VISIBLE);
            fileAddView.setVisibility(View.VISIBLE);
            return;
        }

    }
    /**
     * Files are cached under the app's SD file folder by the name taken from the URL. If that file
     * already exists it is used directly without a new download.
     */
    private void downloadImage(final String url) {
        String fileName = FileUtils.getUrlContrainFileName(url);
        final String downLoadPath = MyApp.myApp.getSDFileManager().getFilePath();
        final String localFilePath = downLoadPath + File.separator + fileName;
        if (FileUtils.fileExists(localFilePath)) {
            onChooseImages(localFilePath);
            return;
        }
        DownLoadManager.getInstance().load(url, new ProgressCallBack<ResponseBody>(downLoadPath, fileName) {
            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onSuccess(ResponseBody responseBody) {
                // Rebuilds the same path as localFilePath above, using the name passed to the
                // callback.
                String localFilePath = downLoadPath + File.separator + fileName;
                onChooseImages(localFilePath);
            }

            @Override
            public void progress(final long progress, final long total) {
                // Shows the raw progress count as a toast on each update.
                ToastUtils.show(progress + "");
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.show("下载失败: " + e.getMessage());
            }
        });
    }

    private void onChooseImages(String localFilePath) {
    }
}
