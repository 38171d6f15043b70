/*
 * Shows one image and one video attachment of an expansion class and lets the user open, upload or
 * evaluate them. The fragment reads the class model and menu from its arguments, then walks the
 * model's attachment list to fill the two previews. When the model's isMy flag is 1, the buttons
 * ask the host through OnItemSelectListener to pick a file (1 for image, 2 for video). The host
 * then calls saveFile with the resulting URL and the same position, which updates the preview and
 * posts it to the server. Otherwise the buttons open an evaluation dialog for the chosen
 * attachment.
 */
package com.cyrevel.evaluation.trees.activity.eva.expansionClass;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.lornevik.glide.transformation.BitmapCircleTransformation;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.eva.bean.ExpansionClassModel;
import com.cyrevel.evaluation.trees.activity.eva.bean.ExpansionFileModel;
import com.cyrevel.evaluation.trees.bean.UserMenu;
import com.cyrevel.evaluation.trees.fragment.BaseFragment;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.interfance.OnItemSelectListener;
import com.cyrevel.evaluation.trees.manager.MediaResTool;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ExpansionClassFileFragment extends BaseFragment {

    @BindView(R.id.evalImage)
    ImageView evalImage;
    @BindView(R.id.evalImageBtn)
    TextView evalImageBtn;
    @BindView(R.id.evalAudio)
    ImageView evalAudio;
    @BindView(R.id.evalAudioBtn)
    TextView evalAudioBtn;
    @BindView(R.id.xbView)
    LinearLayout xbView;
    @BindView(R.id.spView)
    LinearLayout spView;

    /**
     * Read from the arguments in onCreate; it supplies the attachment list, the class code and the
     * isMy flag that every other method relies on.
     */
    private ExpansionClassModel courseBean;
    private UserMenu userMenu;
    /**
     * Copied from courseBean in initView; 1 selects the owner behaviour (upload), any other value
     * the reviewer behaviour (evaluate).
     */
    private int isMy;

    private ExpansionClassTeacherMutualEvalDiglog evalDiglog;

    /**
     * Set by queryData or saveFile; the preview click handlers open the viewer only once these are
     * non-null.
     */
    private String imageUrl;
    private String videoUrl;

    /**
     * Attachments whose codes are handed to the evaluation dialog; only queryData assigns them,
     * from the last matching item in the list.
     */
    private ExpansionFileModel imageFileModel;
    private ExpansionFileModel videoFileModel;


    /**
     * The keys used here must match the ones onCreate reads back.
     */
    public static ExpansionClassFileFragment newInstance(ExpansionClassModel courseBean, UserMenu userMenu) {
        ExpansionClassFileFragment expansionClassFileFragment = new ExpansionClassFileFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("courseBean", courseBean);
        bundle.putParcelable("userMenu", userMenu);
        expansionClassFileFragment.setArguments(bundle);
        return expansionClassFileFragment;
    }

    private OnItemSelectListener onItemSelectListener;


    public OnItemSelectListener getOnItemSelectListener() {
        return onItemSelectListener;
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            courseBean = getArguments().getParcelable("courseBean");
            userMenu = getArguments().getParcelable("userMenu");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_expansion_class_file, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding has to come first because initView and queryData touch the bound views.
        ButterKnife.bind(this, view);

        // initView must run before the visibility check below, since it is where isMy gets its
        // value.
        initView();

        if(isMy==1){
            xbView.setVisibility(View.VISIBLE);
            spView.setVisibility(View.VISIBLE);
        }else{
            xbView.setVisibility(View.GONE);
            spView.setVisibility(View.GONE);
        }

        // Runs after the sections are hidden, so a section can still reappear here. For example,
        // with isMy 2 and only an image attachment, xbView becomes visible while spView stays
        // gone.
        queryData();

        evalImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (imageUrl != null) {
                    ArrayList<String> imagList = new ArrayList<>();
                    imagList.add(imageUrl);
                    MediaResTool.showImage(((AppCompatActivity) getActivity()), imagList, 0, true);
                }
            }
        });

        evalAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (videoUrl != null) {
                    MediaResTool.openVideo(((AppCompatActivity) getActivity()), videoUrl);
                }
            }
        });

    }

    private void queryData() {
        // Later items overwrite earlier ones, and one item may fill both the image and the video
        // slot.
        for (ExpansionFileModel item : courseBean.getAttachList()) {
            if (item.getImageUrl() != null) {
                imageUrl = item.getImageUrl();
                Glide.with(this).load(imageUrl).transform(new BitmapCircleTransformation(16)).into(evalImage);
                imageFileModel = item;
                xbView.setVisibility(View.VISIBLE);
            }
            if (item.getVideoUrl() != null) {
                videoUrl = item.getVideoUrl();
                evalAudio.setImageResource(R.drawable.icon_default_video_two);
                videoFileModel = item;
                spView.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Position 1 means image and any other value means video, matching the codes initView's
     * buttons send to the listener.
     */
    public void saveFile(String url, int postion) {
        JsonObject jsonObject = new JsonObject();
        if (postion == 1) {
            Glide.with(this).load(url).transform(new BitmapCircleTransformation(16)).into(evalImage);
            imageUrl = url;
            jsonObject.addProperty("imageUrl", url);
        } else {
            videoUrl = url;
            evalAudio.setImageResource(R.drawable.icon_default_video_two);
            jsonObject.addProperty("videoUrl", url);
        }

        // The server body holds either imageUrl or videoUrl plus the class code, wrapped by
        // addPOPParams before it is sent as JSON.
        jsonObject.addProperty("hobbyClassCode", courseBean.getClassCode());

        String requestBody = PopParamsUtils.addPOPParams(jsonObject).toString();
        RetrofitRequest.getInstance().getYflNormalRetrofit()
                .saveOrUpdateHobbyClassExpansionAttach(RequestBody.create(MediaType.parse("application/json"), requestBody)).enqueue(new BaseCallback<BaseResponseNew>() {
            @Override
            public void onSuccess(BaseResponseNew response) {

            }

            @Override
            public void onFailed(int code, String message) {

            }
        });
    }


    private void initView() {
        isMy = courseBean.getIsMy();
        ViewUtils.setViewBGColor(evalImageBtn, ViewUtils.getThemeColorString(), 8);
        ViewUtils.setViewBGColor(evalAudioBtn, ViewUtils.getThemeColorString(), 8);

        //选择评价
        evalImageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For owners the fragment does not pick the file itself; the listener receives 1
                // here and 2 for video, then later calls saveFile.
                if (courseBean.getIsMy() == 1) {
                    onItemSelectListener.onItemSelect(null, null, 1);
                } else {
                    evalDiglog = new ExpansionClassTeacherMutualEvalDiglog(getContext());
                    // The last argument tells the dialog which kind of attachment is evaluated:
                    // "0" for the image, "1" for the video.
                    evalDiglog.setData(courseBean, imageFileModel.getAttachCode(), "0");
                    evalDiglog.show();
                }
            }
        });

        evalAudioBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (courseBean.getIsMy() == 1) {
                    onItemSelectListener.onItemSelect(null, null, 2);
                } else {
                    evalDiglog = new ExpansionClassTeacherMutualEvalDiglog(getContext());
                    evalDiglog.setData(courseBean, videoFileModel.getAttachCode(), "1");
                    evalDiglog.show();
                }
            }
        });

        // Students get neither button. For other users the button label depends on whether the
        // class is their own.
        if (getUser_Bean().isStudent()) {//如果是学生  只能不能上传
            evalAudioBtn.setVisibility(View.GONE);
            evalImageBtn.setVisibility(View.GONE);
        } else {
            if (courseBean.getIsMy() == 1) {
                evalImageBtn.setText("上传");
                evalAudioBtn.setText("上传");
            } else {
                evalImageBtn.setText("评价");
                evalAudioBtn.setText("评价");
            }

        }
    }
}
