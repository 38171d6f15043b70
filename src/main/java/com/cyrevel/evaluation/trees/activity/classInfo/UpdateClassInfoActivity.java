/*
 * Lets the user edit a class's icon, alias and slogan, starting from a ClassBean passed in the
 * launching intent, and saves the edits to the server. onCreate binds the views, fills them from
 * the bean and records a snapshot of the original icon, alias and slogan. commitData compares the
 * current values with that snapshot. If logoUrl is a local path it uploads the image first, then
 * posts the update and patches the matching class in the cached user. The isLoading flag is shared
 * between the save button and the async callbacks to block a second save while one is running.
 */
package com.cyrevel.evaluation.trees.activity.classInfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lornevik.glide.transformation.BitmapCircleTransformation;
import com.lornevik.utils.ToastUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.bean.ClassBean;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.manager.MediaResTool;
import com.cyrevel.evaluation.trees.manager.QiNiuManger;
import com.cyrevel.evaluation.trees.utils.DialogUtils;
import com.cyrevel.evaluation.trees.utils.ShareUtils;
import com.cyrevel.evaluation.trees.widget.ChoiceLayout;

import java.util.ArrayList;

public class UpdateClassInfoActivity extends BaseActivity implements MediaResTool.OnGetMediaResListener {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(com.lornevik.play.R.id.action_bar_title)
    TextView actionBarTitle;
    @BindView(R.id.class_logo)
    ImageView classLogo;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.re_choice_img)
    RelativeLayout reChoiceImg;
    @BindView(R.id.class_name)
    ChoiceLayout className;
    @BindView(R.id.nike_name)
    ChoiceLayout nikeName;
    @BindView(R.id.class_sign)
    ChoiceLayout classSign;

    /**
     * Intent extra key under which the caller must put a Parcelable ClassBean; initView reads it
     * with no null check.
     */
    public static final String CLASS_BEAN = "class_bean";

    private ClassBean classBean;
    /**
     * Holds either the stored remote icon address or a local path picked by the user, and
     * commitData uses its form to decide whether an upload must come first.
     */
    private String logoUrl = "";
    /**
     * Created lazily by whichever comes first, an image-pick click or an activity result, so both
     * paths share one instance and one listener.
     */
    private MediaResTool mediaManger;
    /**
     * Set at the start of commitData and cleared when the request or upload finishes, in success
     * or failure.
     */
    private boolean isLoading;
    /**
     * Icon, alias and slogan joined in that order; the class name is not part of it.
     */
    private String oriInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_class_info);
        ButterKnife.bind(this);
        // initView must run before initData because it assigns classBean, which initData
        // dereferences.
        initView();
        initData();
    }

    private void initData() {
        oriInfo = classBean.getClassIcon() + classBean.getOtherName() + classBean.getClassSlogan();
    }

    private void initView() {
        tvMenu.setText("保存");
        tvMenu.setVisibility(View.VISIBLE);
        actionBarTitle.setText("班级信息");
        classBean = getIntent().getParcelableExtra(CLASS_BEAN);
        // Null or empty bean values are shown as empty text.
        className.setValue(TextUtils.isEmpty(classBean.getClassName()) ? "" : classBean.getClassName());
        classSign.setValue(TextUtils.isEmpty(classBean.getClassSlogan()) ? "" : classBean.getClassSlogan());
        nikeName.setValue(!TextUtils.isEmpty(classBean.getOtherName()) ? classBean.getOtherName() : "");
        logoUrl = classBean.getClassIcon();
        // Falls back to the bundled class icon when the address is empty or fails to load.
        Glide.with(this).load(classBean.getClassIcon()).error(R.drawable.icon_class_two).transform(new BitmapCircleTransformation()).into(classLogo);
    }

    private void commitData() {
        isLoading = true;
        // Uses the same join order as initData, so an unchanged icon "a.png", alias "A" and slogan
        // "B" give "a.pngAB" on both sides and the save stops here.
        if (TextUtils.equals(oriInfo, logoUrl + nikeName.getValue() + classSign.getValue())) {
            ToastUtils.show("没有修改,不需要保存!");
            isLoading = false;
            return;
        }
        // An empty value or one starting with http is sent as is; anything else is treated as a
        // local file that must be uploaded first.
        if (TextUtils.isEmpty(logoUrl) || logoUrl.startsWith("http")) {
            showLoading("班级信息更新中...");
            // Captured once so the success callback caches exactly the values that were sent, even
            // if the fields change while waiting.
            final String nikeNameStr = nikeName.getValue();
            final String classSignStr = classSign.getValue();

            RetrofitRequest.getInstance().getNormalRetrofit().updateClassInfo(classBean.getClassId(), logoUrl, classSignStr, nikeNameStr).enqueue(new BaseCallback<BaseResponseNew>() {
                @Override
                public void onSuccess(BaseResponseNew response) {
                    isLoading = false;
                    dismissLoading();
                    boolean isChanged = false;
                    UserBean user_bean = getUser_Bean();
                    ArrayList<ClassBean> allClassList = user_bean.getTeacherInfoVo().getAllClassList();
                    if (allClassList != null) {
                        for (int i = 0; i < allClassList.size(); i++) {
                            // Matches on class code rather than class ID, and every matching entry
                            // in the cached list is patched.
                            if (TextUtils.equals(classBean.getClassCode(), allClassList.get(i).getClassCode())) {
                                ClassBean classBean = allClassList.get(i);
                                classBean.setClassIcon(logoUrl);
                                classBean.setOtherName(nikeNameStr);
                                classBean.setClassSlogan(classSignStr);
                                isChanged = true;
                            }
                        }
                    }
                    // Persists and broadcasts only when a cached class was patched; the activity
                    // still returns RESULT_OK and closes either way.
                    if (isChanged) {
                        ShareUtils.saveUserBean(user_bean);
                        sendBroadcast(new Intent("com.cyrevel.fjyfx.evaluation.broadcast.UPDATE_CLASS_INFO"));
                    }
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onFailed(int errorCode, String message) {
                    isLoading = false;
                    dismissLoading();
                    ToastUtils.show("修改失败，请重试");
                }
            });
        } else {
            // Local image: upload it first, then commit again with the uploaded URL
            showLoading("班级头像上传中...");
            QiNiuManger.getInstance().uploadFile(logoUrl, new QiNiuManger.UploadListener() {
                @Override
                public void onUploadSuccess(String path, String key, String url) {
                    // Replacing the local path with the uploaded URL makes the re-entered
                    // commitData differ from the snapshot and, if the URL starts with http, take
                    // the update branch.
                    logoUrl = url;
                    commitData();
                }

                @Override
                public void onUploadError(String path, String errorMsg) {
                    dismissLoading();
                    ToastUtils.show("班级头像上传失败,请重新上传!");
                    isLoading = false;
                }

                @Override
                public void onUploading(double percent) {
                    // The percent is a fraction, so 0.375 is shown as 37.
                    showLoading("班级头像上传中(" + ((int) (percent * 100)) + ")...");
                }

                @Override
                public void onUploadStart(String path) {

                }
            });
        }
    }


    @OnClick({R.id.iv_back, R.id.tv_menu, R.id.re_choice_img, R.id.class_name, R.id.nike_name, R.id.class_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.re_choice_img:
                if (mediaManger == null) {
                    mediaManger = MediaResTool.newInstance();
                    mediaManger.setOnGetMediaResListener(this);
                }
                DialogUtils.showSelectImgDialog(this, mediaManger, true, 1);
                break;
            case R.id.tv_menu:
                // Ignores the save tap while a request or upload is in flight.
                if (!isLoading)
                    commitData();
                else ToastUtils.show("请稍候再试");
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Also creates the manager here when no pick click has done so in this instance, so the
        // result can still reach onGetRes.
        if (mediaManger == null) {
            mediaManger = MediaResTool.newInstance();
            mediaManger.setOnGetMediaResListener(this);
        }
        mediaManger.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onGetRes(String type, ArrayList<String> urls) {
        // Only the first returned item is used; a null or empty list leaves the current logo
        // unchanged.
        if (urls != null && urls.size() > 0) {
            logoUrl = urls.get(0);
            Glide.with(this).load(logoUrl).transform(new BitmapCircleTransformation()).into(classLogo);
        }
    }
}
