/*
 * Lets the user pick a feedback category, write a description, attach up to three images and
 * submit them. addImgList backs the image grid: index 0 is the add button (item type 2), and
 * picked images (type 1) are appended after it. checkCanCommit validates the form and first
 * uploads any image that has no url. The upload listener calls checkCanCommit again once every
 * upload has finished without error, and only then is the request sent. The category list is
 * fetched lazily and cached, and both network calls are cancelled in onDestroy.
 */
package com.cyrevel.evaluation.trees.activity.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornevik.play.R;
import com.lornevik.utils.GsonUtils;
import com.lornevik.utils.ToastUtils;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.adapter.ImageAdapter;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.bean.AddImg;
import com.cyrevel.evaluation.trees.bean.FeedBackTypeBean;
import com.cyrevel.evaluation.trees.bean.ItemBean;
import com.cyrevel.evaluation.trees.bean.ItemBeanInt;
import com.cyrevel.evaluation.trees.dialog.BottomListSelectDialog;
import com.cyrevel.evaluation.trees.dialog.EnsureDialog;
import com.cyrevel.evaluation.trees.dialog.LoadingDialog;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.manager.MediaResBean;
import com.cyrevel.evaluation.trees.manager.MediaResTool;
import com.cyrevel.evaluation.trees.manager.UploadTool;
import com.cyrevel.evaluation.trees.widget.ChoiceLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class FeedBackActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, MediaResTool.OnGetMediaResListener, BaseQuickAdapter.OnItemLongClickListener {
    /**
     * Maximum number of attached images; the grid then holds IMG_LIMIT + 1 items, counting the add
     * button.
     */
    private final static int IMG_LIMIT = 3;

    @BindView(R.id.action_bar_title)
    TextView           mActionBarTitle;
    @BindView(com.cyrevel.evaluation.trees.R.id.tv_menu)
    TextView           tvMenu;
    @BindView(com.cyrevel.evaluation.trees.R.id.recycler_view)
    RecyclerView       recyclerView;
    @BindView(com.cyrevel.evaluation.trees.R.id.choice_question_type)
    ChoiceLayout       mChoiceQuestionType;
    @BindView(com.cyrevel.evaluation.trees.R.id.et_feed_back_content)
    EditText           mETFeedBackContent;
    private List<AddImg>                                  addImgList;
    private ImageAdapter                                  imageAdapter;
    private MediaResTool                                  mediaManger;
    /**
     * Null until a category is chosen in the bottom dialog, and checkCanCommit refuses to submit
     * while it is null. Its code is what gets sent.
     */
    private ItemBeanInt                                 vacationTypeBean;  //问题类型的选中
    /**
     * Stays null until the first category fetch succeeds; getType uses null to decide whether to
     * fetch again.
     */
    private ArrayList<FeedBackTypeBean>                    feedBackTypeBeans;
    /**
     * Kept so that onDestroy can cancel it.
     */
    private Call<BaseResponseNew>                     commitFeedBackCall;
    private Call<BaseListResponseNew<FeedBackTypeBean>> feedBackTypeCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyrevel.evaluation.trees.R.layout.activity_feed_back);

        // Binding must run before initView, because initView uses the bound views.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        mActionBarTitle.setText("问题反馈");

        tvMenu.setVisibility(View.VISIBLE);
        tvMenu.setText("提交");

        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        addImgList = new ArrayList<>();
        // The cast holds because addImgList was created as an ArrayList just above. The add button
        // item is appended right after this, so it sits at index 0.
        imageAdapter = new ImageAdapter(this, (ArrayList<AddImg>) addImgList);
        //添加按钮 item 类型为 2
        addImgList.add(new AddImg("", 2));
        imageAdapter.setOnItemLongClickListener(this);
        // Width per cell is the screen width minus 20dp, split over the 4 grid columns. For
        // example, 1080px at density 3 gives (1080 - 60) / 4 = 255px.
        int itemWith = (getResources().getDisplayMetrics().widthPixels - (int) (20 * getResources().getDisplayMetrics().density)) / 4;
        imageAdapter.setItemWidth(itemWith);
        imageAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(imageAdapter);

    }

    private void initData() {
        mediaManger = MediaResTool.newInstance();
        mediaManger.setOnGetMediaResListener(this);
    }

    /**
     * 检查是否可以提交
     */
    private void checkCanCommit() {
        String content = mETFeedBackContent.getText().toString();
        // The category is checked before the text, so with both missing only the category toast
        // appears.
        if (vacationTypeBean == null) {
            ToastUtils.show("请选择问题类型");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("请输入问题描述");
            return;
        }

        // Becomes true when any image after index 0 still has an empty url, meaning it has not
        // been uploaded yet. Index 0 is skipped because it is the add button.
        boolean canUpdate = false;
        //本地的图片未上传
        if (addImgList.size() > 1) {
            for (int i = 1; i < addImgList.size(); i++) {
                if (TextUtils.isEmpty(addImgList.get(i).getUrl())) {
                    canUpdate = true;
                    break;
                }
            }
        }

        // Uploading is asynchronous, so this pass stops here. The upload listener calls this
        // method again, which repeats the url check before anything is sent.
        if (canUpdate) {
            //上传图片
            uploadImages();
            return;

        }
        List<String> imgUrlList = new ArrayList<>();
        // Collects only items whose url is non-empty, so an item without an uploaded url is never
        // submitted.
        for (AddImg addImg : addImgList) {
            if (!TextUtils.isEmpty(addImg.getUrl())) {
                imgUrlList.add(addImg.getUrl());
            }
        }
        // The url list is sent to the server as JSON text produced by GsonUtils from the array.
        String imges = GsonUtils.objectToJson(imgUrlList.toArray());
        // Sends the logged-in user's id, name and school code together with the chosen category
        // code, the description and the image JSON. The call is stored so that onDestroy can
        // cancel it.
        commitFeedBackCall = RetrofitRequest.getInstance().getNormalRetrofit().submitFeedBack(getUser_Bean().getId(),
                getUser_Bean().getUserName(), getUser_Bean().getSchoolCode(), vacationTypeBean.getCode(), content, imges);
        commitFeedBackCall.enqueue(new BaseCallback<BaseResponseNew>() {
            @Override
            public void onSuccess(BaseResponseNew response) {
                // On success the screen closes right after the toast.
                ToastUtils.show("提交成功");
                finish();
            }

            // On failure nothing happens here, so the screen and its entries stay as they were.
            @Override
            public void onFailed(int errorCode, String errorMsg) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both calls are cancelled when the screen is destroyed, so a request still running is
        // stopped.
        if (commitFeedBackCall != null) {
            commitFeedBackCall.cancel();
        }
        if (feedBackTypeCall != null) {
            feedBackTypeCall.cancel();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Item type 2 is the add button and type 1 is a picked image.
        AddImg addImg = (AddImg) adapter.getItem(position);

        if (addImg.getItemType() == 2) {
            // The size includes the add button, so 4 items means 3 images are already attached.
            if (addImgList.size() >= IMG_LIMIT + 1) {
                ToastUtils.show("最多只能选择3张照片!");
                return;
            }
            // Asks only for the remaining slots: with one image attached, size is 2 and 3 - (2 -
            // 1) = 2 more may be picked. The chosen paths come back through onActivityResult and
            // onGetRes.
            mediaManger.getMediaRes(FeedBackActivity.this, 20001, IMG_LIMIT - (addImgList.size() - 1));
        } else {
            // A local path takes priority over the url, and the loop below uses the same rule so
            // that the equality test can match.
            String path = TextUtils.isEmpty(addImg.getLocalPath()) ? addImg.getUrl() : addImg.getLocalPath();
            ArrayList<String> paths = new ArrayList<>();
            // This index counts positions in paths, not in the adapter. Because the add button is
            // left out, tapping the image at adapter position 2 gives index 1.
            int index = 0;
            for (int i = 0; i < addImgList.size(); i++) {
                AddImg img = addImgList.get(i);
                if (img.getItemType() == 1) {
                    String url;
                    if (TextUtils.isEmpty(img.getLocalPath())) {
                        url = img.getUrl();
                    } else {
                        url = img.getLocalPath();
                    }
                    //获取点击图片的位置
                    if (TextUtils.equals(url, path)) {
                        index = paths.size();
                    }

                    paths.add(url);

                }
            }
            // Opens the image viewer over all attached images, starting at the tapped one.
            MediaResTool.showImage(this, paths, index, false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to MediaResTool, which hands picked paths to onGetRes.
        mediaManger.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({com.cyrevel.evaluation.trees.R.id.iv_back, com.cyrevel.evaluation.trees.R.id.tv_menu, com.cyrevel.evaluation.trees.R.id.choice_question_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.cyrevel.evaluation.trees.R.id.iv_back:
                finish();
                break;
            // tv_save and tv_menu share the submit branch.
            case com.cyrevel.evaluation.trees.R.id.tv_save:
            case com.cyrevel.evaluation.trees.R.id.tv_menu:
                checkCanCommit();
                break;
            case com.cyrevel.evaluation.trees.R.id.choice_question_type:
                getType();
                break;
        }
    }

    private void getType() {
        //获取问题类型列表
        if (feedBackTypeBeans == null) {
            feedBackTypeCall = RetrofitRequest.getInstance()
                    .getNormalRetrofit().getFeedBackType(MyApp.Companion.getInstance().getUser_id());
            feedBackTypeCall.enqueue(new BaseCallback<BaseListResponseNew<FeedBackTypeBean>>() {
                @Override
                public void onSuccess(BaseListResponseNew<FeedBackTypeBean> feedBackTypeBeanBaseListResponseNew) {
                    // Caches the server list so later taps open the dialog without a request.
                    feedBackTypeBeans = feedBackTypeBeanBaseListResponseNew.getData();

                    showSelectTypeDialog();
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {

                }
            });
        } else {
            showSelectTypeDialog();
        }
    }

    /**
     * 展示选择类型的dialog
     */
    private void showSelectTypeDialog() {
        // Turns each category into an ItemBean holding its name and code, keeping the server's
        // order for the dialog.
        List<ItemBeanInt> vacationTypeBeans = new ArrayList<>();
        for (int i = 0; i<feedBackTypeBeans.size();i++){
            FeedBackTypeBean feedBackTypeBean = feedBackTypeBeans.get(i);
            ItemBean vacationTypeBean=new ItemBean(feedBackTypeBean.getName(),feedBackTypeBean.getCode());
            vacationTypeBeans.add(vacationTypeBean);
        }

        BottomListSelectDialog dialog = new BottomListSelectDialog(this,
                vacationTypeBeans,
                new BottomListSelectDialog.OnItemClickListener() {
                    @Override
                    public void onBottomMenuItemClick(ItemBeanInt typeBean) {
                        // Stores the chosen item for submission and shows its title in the
                        // category field.
                        vacationTypeBean = typeBean;
                        mChoiceQuestionType.setValue(typeBean.getItemTitle());
                    }
                });
        dialog.setTitle("请选择反馈问题类型");
        dialog.setCancelButtonShow(true);
        dialog.show();
    }

    @Override
    public void onGetRes(String biz, ArrayList<String> resultPaths) {
        // Each returned path is appended as an image item after the existing ones. A null result
        // adds nothing, but the grid is refreshed either way.
        if (resultPaths != null) {
            for (int i = 0; i < resultPaths.size(); i++) {
                //图片 item 类型为 1
                AddImg beans = new AddImg(resultPaths.get(i), 1);
                addImgList.add(beans);
            }
        }
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
        AddImg addImg = (AddImg) adapter.getItem(position);
        // The add button cannot be deleted, so index 0 keeps holding it.
        if (addImg.getItemType() != 2) {
            new EnsureDialog(FeedBackActivity.this, "提示", "是否删除这张图片?", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        // Removes the item at the position captured when the long press happened,
                        // and only if the user confirmed.
                        addImgList.remove(position);
                        imageAdapter.notifyDataSetChanged();
                    }
                    dialog.dismiss();
                }
            }).show();
        }
        return false;
    }

    /**
     * Created on the first upload and reused after that; its listener is set up only once.
     */
    private UploadTool upload2Tool;

    /**
     * 图片上传
     */
    private void uploadImages() {
        if (upload2Tool == null) {
            upload2Tool = new UploadTool();
            upload2Tool.setContext(this);
            upload2Tool.setMaxNum(IMG_LIMIT);
            upload2Tool.setOnUploadListener(new UploadTool.OnUploadListener() {

                @Override
                public void onUploadStart(MediaResBean mediaResBean, int totalSize, int doneSize, int errorSize) {

                }

                @Override
                public void onUpload(MediaResBean mediaResBean, boolean success, int totalSize, int doneSize, int errorSize) {
                    // Called once per image. Work finishes only when done + errors equals the
                    // total: with 3 images, 2 done and 1 failed shows the error toast, while 3
                    // done and 0 failed re-runs checkCanCommit.
                    if (totalSize == doneSize + errorSize) {
                        dismissLoading();
                        if (errorSize != 0) {
                            ToastUtils.show("有图片上传错误,请重新上传!");
                        } else {
                            checkCanCommit();
                        }
                    }
                }

                @Override
                public void onUploading(MediaResBean mediaResBean, long totalSize, long doneSize, int totalNum, int doneNum, int errorNum) {
                    // Updates the loading text with progress, for example (1/3).
                    showLoading("图片上传中(" + doneNum + "/" + totalNum + ")...");
                }
            });
        }
        ArrayList<MediaResBean> list = new ArrayList<>();
        // Passes every image item after the add button, including any that already have a url.
        for (int i = 1; i < addImgList.size(); i++) {
            list.add(addImgList.get(i));
        }
        // The loading dialog cannot be cancelled or dismissed by tapping outside, so the screen
        // stays blocked until onUpload dismisses it after the last image.
        LoadingDialog loadingDialog = showLoading();
        loadingDialog.setCancelable(false);
        loadingDialog.setCanClickBGDismiss(false);
        upload2Tool.startUpload(list);
    }


}
