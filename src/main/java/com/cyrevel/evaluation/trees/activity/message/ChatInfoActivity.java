/*
 * Shows a one-to-one chat between the logged-in user (getUser_Bean) and the user passed in the
 * intent, and sends text and attachment messages to that user. History comes in pages of 10 that
 * are prepended to chatArr, and each pull-down asks for the next page. Text is sent on the
 * keyboard's send action. Attachments go through AttachTool: once they are uploaded, each file is
 * described as JSON, and that JSON string becomes the chatUrl of its own message. A video first
 * uploads a thumbnail frame through QiNiuManger. A message is added to the local list only after
 * the server accepts it, and then the list scrolls to the end.
 */
package com.cyrevel.evaluation.trees.activity.message;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevel.evaluation.trees.R;
import com.lornevik.tool.AttachTool;
import com.lornevik.tool.OnAddAudioListener;
import com.lornevik.tool.OnUploadListener;
import com.lornevik.utils.FileUtils;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.activity.message.bean.ChatModel;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListBeanNew;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.manager.MediaResBean;
import com.cyrevel.evaluation.trees.manager.QiNiuManger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ChatInfoActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {


    @BindView(com.lornevik.play.R.id.action_bar_title)
    TextView action_bar_title;
    @BindView(R.id.rcvBase)
    RecyclerView rcvBase;
    /**
     * The single list behind the adapter: queryData inserts at the front, the send callbacks
     * append at the end, and setNewData is always handed this same list.
     */
    private ArrayList<ChatModel> chatArr = new ArrayList<>();
    private ChatInfoAdapter myAdapter;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout rcvSmart;
    /**
     * Starts at 1 for the first load. onRefresh increments it before each query, and a failed
     * query decrements it again so the next pull asks for the same page.
     */
    private int pageNum = 1;
    /**
     * The other party in the chat, used as the accepter in every send and in the history query.
     */
    private UserBean userBean;
    LinearLayoutManager linearLayoutManager;
    @BindView(R.id.txtET)
    EditText txtET;
    private AttachTool attachTool;
    @BindView(R.id.addFileBtn)
    ImageView addFileBtn;
    @BindView(R.id.fileAddView)
    LinearLayout fileAddView;
    @BindView(R.id.addImageView)
    LinearLayout addImageView;
    @BindView(R.id.addAudioView)
    LinearLayout addAudioView;
    @BindView(R.id.addFileView)
    LinearLayout addFileView;
    @BindView(R.id.addVideoView)
    LinearLayout addVideoView;
    @BindView(R.id.fileRecycler)
    RecyclerView fileRecycler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_info);
        ButterKnife.bind(this);
        // The caller must put a UserBean under the key "userBean"; the title, every request and
        // every local message read from it.
        userBean = getIntent().getParcelableExtra("userBean");
        action_bar_title.setText(userBean.getUserName());

        initView();
        queryData();

        ViewUtils.setViewStyle(txtET, "#ffffff", 9, "#999999", 1);

        // Creates attachTool before any picker or onActivityResult can reach it.
        attachToolInit();
        txtET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the send action on the text box sends. Returning false leaves the event
                // unconsumed, so the editor's default handling still runs.
                if (v.getId() == R.id.txtET) {
                    if (actionId == EditorInfo.IME_ACTION_SEND) {
                        replyAction();
                    }
                }
                return false;
            }
        });

        addFileBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the attachment panel that holds the image, audio, file and video
                // buttons.
                if (fileAddView.getVisibility() == View.VISIBLE) {
                    fileAddView.setVisibility(View.GONE);
                } else {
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

    }

    private void attachToolInit() {
        attachTool = new AttachTool(this);
        attachTool.setMaxNum(9);
        int screenWidth = MyApp.myApp.getResources().getDisplayMetrics().widthPixels;
        // Each attachment cell is a third of the screen width less 120 px; for example, a 1080 px
        // screen gives (1080 - 120) / 3 = 320.
        attachTool.setItemWidth((screenWidth - 120) / 3);
        attachTool.setOnUploadListener(new OnUploadListener() {
            @Override
            public void onUploadComplete(ArrayList<MediaResBean> dataList) {
                // The combined attach JSON is only logged; the messages are built from each item
                // in dataList.
                String attachJson = attachTool.getAttachJson();
                Log.i("attachJson", attachJson);
                for (MediaResBean mediaResBean : dataList) {
                    JsonObject addObj = new JsonObject();
                    if (FileUtils.isImage(mediaResBean.getLocalPath())) {
                        addObj.addProperty("type", "image");
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        // Reads only the image header for its dimensions and does not decode the
                        // pixels.
                        opts.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(mediaResBean.getLocalPath(), opts);
                        // 原始图片高度、宽度
                        int outWidth = opts.outWidth;
                        int outHeight = opts.outHeight;
                        addObj.addProperty("width", outWidth);
                        addObj.addProperty("height", outHeight);
                        addObj.addProperty("url", mediaResBean.getUrl());
                        // The descriptor, with PopParamsUtils fields added, is passed on as a
                        // string and becomes the chatUrl value, which replyUrlAction wraps again
                        // with its own sender and accepter fields.
                        String popParams = PopParamsUtils.addPOPParams(addObj).toString();
                        replyUrlAction(popParams);
                    }
                    if (FileUtils.isVideo(mediaResBean.getLocalPath())) {
                        addObj.addProperty("type", "video");
                        addObj.addProperty("url", mediaResBean.getUrl());
                        // The video message is sent later and asynchronously, after its thumbnail
                        // upload succeeds.
                        replyVideoAction(addObj, mediaResBean.getLocalPath());
                    }
                    if (FileUtils.isAudio(mediaResBean.getLocalPath())) {
                        addObj.addProperty("type", "audio");
                        addObj.addProperty("url", mediaResBean.getUrl());
                        // Audio playTime is in milliseconds, because it comes straight from
                        // MediaPlayer.getDuration; video playTime is in seconds.
                        int audioDuration = getLocalAudioDuration(mediaResBean.getLocalPath());
                        addObj.addProperty("playTime", audioDuration);
                        String popParams = PopParamsUtils.addPOPParams(addObj).toString();
                        replyUrlAction(popParams);
                    }
                    if (FileUtils.isOffice(mediaResBean.getLocalPath())) {
                        addObj.addProperty("type", "file");
                        addObj.addProperty("url", mediaResBean.getUrl());
                        addObj.addProperty("name", FileUtils.getFileName(mediaResBean.getLocalPath()));
                        String popParams = PopParamsUtils.addPOPParams(addObj).toString();
                        replyUrlAction(popParams);
                    }
                }
                // Runs right after the loop has started the sends, which finish later, and resets
                // the attachment list to a new empty one.
                attachTool.setAttachList(new ArrayList<MediaResBean>());
            }
        });
        attachTool.initView(fileRecycler);
        attachTool.setShowDelete(true);
        attachTool.initAdd();
        attachTool.setOnAddAudioListener(new OnAddAudioListener() {
            @Override
            public void onAddAudioComplete() {
                // Once an audio clip is added, its upload starts at once, as it does after a
                // picker result in onActivityResult.
                attachTool.upload();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 99 starts a pull refresh, which goes through onRefresh and loads the next
        // page. Any other result that carries data is handed to attachTool and uploaded.
        if (resultCode == 99) {
            rcvSmart.autoRefresh();
        } else {
            // A result with null data, such as a cancelled picker, does nothing.
            if (data != null) {
                attachTool.onActivityResult(requestCode, resultCode, data);
                attachTool.upload();
            }
        }
    }

    private void replyAction() {
        // Moves focus from the text box to the list and hides the keyboard; this happens before
        // the empty check, so it runs even when nothing is sent.
        rcvBase.setFocusable(false);
        rcvBase.setFocusableInTouchMode(true);
        rcvBase.requestFocus();
        InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        im.hideSoftInputFromWindow(rcvBase.getWindowToken(), 0);

        // Only an exactly empty box is skipped; text made of spaces is still sent.
        if (txtET.getText().toString().equals("")) {
            return;
        }
        JsonObject addObj = new JsonObject();
        addObj.addProperty("accepterId", userBean.getUserId());
        addObj.addProperty("accepterLogo", userBean.getUserLogo());
        addObj.addProperty("accepterName", userBean.getUserName());

        addObj.addProperty("senderId", getUser_Bean().getUserId());
        addObj.addProperty("senderLogo", getUser_Bean().getUserLogo());
        addObj.addProperty("senderName", getUser_Bean().getUserName());
        addObj.addProperty("chatText", txtET.getText().toString());

        String popParams = PopParamsUtils.addPOPParams(addObj).toString();

        RetrofitRequest.getInstance().getMessageRetrofitService().sendMessage(RequestBody.create(MediaType.parse("application/json"), popParams)).enqueue(new BaseCallback<BaseResponseNew>() {
            @Override
            public void onSuccess(BaseResponseNew baseResponseNew) {
                ChatModel chatModel = new ChatModel();
                chatModel.setChatText(txtET.getText().toString());
                chatModel.setAccepterId(userBean.getUserId());
                chatModel.setSenderId(getUser_Bean().getUserId());
                chatModel.setSenderLogo(getUser_Bean().getUserLogo());
                chatModel.setSenderName(getUser_Bean().getUserName());
                chatArr.add(chatModel);
                myAdapter.setNewData(chatArr);
                txtET.setText("");
                bott();
            }

            // On failure nothing is added and the typed text stays in the box.
            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    /**
     * The url argument is the JSON descriptor string built for an attachment, not a bare link; it
     * is stored as chatUrl both in the request and in the local ChatModel.
     */
    private void replyUrlAction(String url) {
        rcvBase.setFocusable(false);
        rcvBase.setFocusableInTouchMode(true);
        rcvBase.requestFocus();
        InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        im.hideSoftInputFromWindow(rcvBase.getWindowToken(), 0);

        JsonObject addObj = new JsonObject();
        addObj.addProperty("accepterId", userBean.getUserId());
        addObj.addProperty("accepterLogo", userBean.getUserLogo());
        addObj.addProperty("accepterName", userBean.getUserName());

        addObj.addProperty("senderId", getUser_Bean().getUserId());
        addObj.addProperty("senderLogo", getUser_Bean().getUserLogo());
        addObj.addProperty("senderName", getUser_Bean().getUserName());
        addObj.addProperty("chatUrl", url);

        String popParams = PopParamsUtils.addPOPParams(addObj).toString();

        RetrofitRequest.getInstance().getMessageRetrofitService().sendMessage(RequestBody.create(MediaType.parse("application/json"), popParams)).enqueue(new BaseCallback<BaseResponseNew>() {
            @Override
            public void onSuccess(BaseResponseNew baseResponseNew) {
                ChatModel chatModel = new ChatModel();
                chatModel.setChatUrl(url);
                chatModel.setAccepterId(userBean.getUserId());
                chatModel.setSenderId(getUser_Bean().getUserId());
                chatModel.setSenderLogo(getUser_Bean().getUserLogo());
                chatModel.setSenderName(getUser_Bean().getUserName());
                chatArr.add(chatModel);
                myAdapter.setNewData(chatArr);
                // Clears the text box after an attachment message is accepted, as well.
                txtET.setText("");
                bott();
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    /**
     * obj already holds type and url; this adds faceUrl (the uploaded thumbnail) and playTime
     * before sending. The frame is taken at 1 ms, and if none can be extracted or saved, the video
     * message is dropped without any notice.
     */
    private void replyVideoAction(JsonObject obj, String path) {
        String videoUrl = path;
        String firstFramePath = getVideoFrame(videoUrl, 1);
        if (firstFramePath == null) {
            return;
        }
        // On upload error nothing is sent for this video.
        QiNiuManger.getInstance().uploadFile(firstFramePath, new QiNiuManger.UploadListener() {
            @Override
            public void onUploadSuccess(String filePath, String key, String url) {
                obj.addProperty("faceUrl", url);
                int videoDuration = getLocalVideoDuration(videoUrl);
                obj.addProperty("playTime", videoDuration);
                String popParams = PopParamsUtils.addPOPParams(obj).toString();
                replyUrlAction(popParams);
            }

            @Override
            public void onUploadError(String filePath, String error) {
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
     * Returns the duration in whole seconds through integer division, so 65432 ms gives 65. Any
     * failure, including missing duration metadata (parseInt on null throws), returns 0.
     */
    public static int getLocalVideoDuration(String videoPath) {
        try {
            MediaMetadataRetriever retr = new MediaMetadataRetriever();
            retr.setDataSource(videoPath);
            String time = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            int duration = Integer.parseInt(time) / 1000;

            String width = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            return duration;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Prepares the file synchronously and returns its length in milliseconds; any exception
     * returns 0.
     */
    public static int getLocalAudioDuration(String url) {
        try {
            MediaPlayer player = new MediaPlayer();
            player.setDataSource(url);
            player.prepare();
            int duration = player.getDuration();
            player.release();
            return duration;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    public static String getVideoFrame(String videoUrl, long millis) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        mmr.setDataSource(videoUrl);
        // getFrameAtTime takes microseconds, hence millis * 1000; OPTION_CLOSEST picks the frame
        // nearest that time rather than the nearest key frame.
        Bitmap bitmap = mmr.getFrameAtTime(millis * 1000L, MediaMetadataRetriever.OPTION_CLOSEST);
        if (bitmap == null) {
            return null;
        }
        // A null from bitmap2File (write failed) is passed back up, and replyVideoAction then
        // sends nothing.
        String filePath = bitmap2File(bitmap);
        return filePath;
    }

    /**
     * Every call writes to a new file name in external storage and deletes any existing copy
     * first, so each returned path keeps its own frame. Returns null if writing fails.
     */
    public static String bitmap2File(Bitmap bitmap) {
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        // Frames go into the "erweima" folder at the external storage root, which is created when
        // missing.
        File cacheFile = new File(filePath, "erweima");
        if (!cacheFile.exists()) {
            cacheFile.mkdirs();
        }
        File saveFile = new File(cacheFile, "test_" + System.nanoTime() + ".jpg");
        if (saveFile.exists()) {
            saveFile.delete();
        }
        try {
            FileOutputStream saveImgOut = new FileOutputStream(saveFile);
            // compress - 压缩的意思
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, saveImgOut);
            saveImgOut.flush();
            saveImgOut.close();
        } catch (IOException e) {
            return null;
        }
        return saveFile.getAbsolutePath();
    }

    private void bott() {
        // Posts the scroll 500 ms later on a main-thread Handler instead of running it at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() { // select last entry
                // Scrolls only when the list is non-empty: a size of 0 gives -1 > -1, which is
                // false.
                if ((chatArr.size() - 1) > -1)
                    rcvBase.smoothScrollToPosition(chatArr.size() - 1);
            }
        }, 500);
    }

    private void initView() {
        myAdapter = new ChatInfoAdapter(this);
        rcvBase.setLayoutManager(new LinearLayoutManager(this));
        rcvBase.setAdapter(myAdapter);
        rcvSmart.setOnLoadMoreListener(this);
        rcvSmart.setOnRefreshListener(this);
        // Load-more is disabled, so onLoadMore never runs; paging happens only through pull-down
        // refresh.
        rcvSmart.setEnableLoadMore(false);
        linearLayoutManager = (LinearLayoutManager) rcvBase.getLayoutManager();
        // Stacking from the end keeps a short conversation at the bottom of the view, as chats
        // usually appear.
        linearLayoutManager.setStackFromEnd(true);
        rcvBase.setLayoutManager(linearLayoutManager);
    }

    private void queryData() {
        JsonObject addObj = new JsonObject();
        addObj.addProperty("accepterId", userBean.getUserId());
        addObj.addProperty("senderId", getUser_Bean().getUserId());
        // Asks for page pageNum, 10 records at a time, of messages between the two user IDs.
        addObj.addProperty("pageNum", pageNum);
        addObj.addProperty("pageSize", 10);
        String popParams = PopParamsUtils.addPOPParams(addObj).toString();
        RetrofitRequest.getInstance().getMessageRetrofitService().getChatInfo(RequestBody.create(MediaType.parse("application/json"), popParams)).enqueue(new BaseCallback<BaseResponseNew<BaseListBeanNew<ChatModel>>>() {
            @Override
            public void onSuccess(BaseResponseNew<BaseListBeanNew<ChatModel>> baseResponseNew) {
                // Each record is inserted at index 0, so a page [a, b, c] ends up as [c, b, a]
                // ahead of the messages already in the list.
                for (ChatModel chatModel : baseResponseNew.getData().getRecords()) {
                    chatArr.add(0, chatModel);
                }
                myAdapter.setNewData(chatArr);
                // The refresh spinner is stopped on both success and failure.
                rcvSmart.finishRefresh();
                // Only the first page scrolls to the end; later pages leave the scroll position
                // alone.
                if (pageNum == 1) {
                    bott();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // Steps back so the page that failed is asked for again on the next pull, and
                // never goes below 1.
                if (pageNum > 1) {
                    pageNum--;
                }
                rcvSmart.finishRefresh();
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The first load, from onCreate, uses page 1; each pull-down then asks for page 2, 3 and
        // so on.
        pageNum++;
        queryData();
    }

    /**
     * The back button closes the chat screen.
     */
    @OnClick(R.id.btnBack)
    public void onViewClicked() {
        finish();
    }
}
