/*
 * Shows a student's self-evaluation page for one lesson of a class. It loads the rating groups for
 * the lesson type, overlays the student's earlier answers, text and attachments, and posts the
 * chosen ratings back. Loading is a chain: the earlier answers are matched against the groups held
 * in evalArr, so the second request is sent only from the first one's success callback. For lesson
 * type 1 the page also collects a text and up to three attachments, and submitting uploads the
 * files first and then sends the form from onUploadComplete. Other lesson types send the ratings
 * at once.
 */
package com.cyrevel.evaluation.trees.activity.eva.expansionClass;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lornevik.tool.AttachTool;
import com.lornevik.tool.OnUploadListener;
import com.lornevik.utils.ToastUtils;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.eva.bean.ExpansionClassEvalRankModel;
import com.cyrevel.evaluation.trees.activity.eva.bean.ExpansionClassModel;
import com.cyrevel.evaluation.trees.activity.eva.bean.ExpansionEvalModel;
import com.cyrevel.evaluation.trees.activity.eva.bean.ExpansionLessonModel;
import com.cyrevel.evaluation.trees.activity.eva.bean.TeacherEvalHonor;
import com.cyrevel.evaluation.trees.activity.eva.bean.TeacherEvalRank;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.bean.UserMenu;
import com.cyrevel.evaluation.trees.fragment.BaseFragment;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.manager.MediaResBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Registers itself with the attachment tool as its upload listener, which is how a type 1
 * submission resumes once the files are uploaded.
 */
public class ExpansionStudentClassSelfEvalFragment extends BaseFragment implements OnUploadListener {
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    @BindView(R.id.recycler_view_attach)
    RecyclerView recyclerViewAttach;
    @BindView(R.id.iv_audio)
    ImageView iv_audio;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.iv_video)
    ImageView iv_video;
    @BindView(R.id.findView)
    LinearLayout findView;

    /**
     * These three models are read from the arguments in onCreate and used by every request to
     * identify the class, the lesson and the menu.
     */
    private ExpansionLessonModel courseTime;
    private ExpansionClassModel course;
    private UserMenu userMenu;

    private ExpansionClassEvalDiglogAdapter myAdapter;
    /**
     * Rating groups returned by the server, each holding its selectable tags in getRankList. The
     * field is null until the first request succeeds with at least one entry. The adapter, the
     * restore step and eva all mark and read selection on these same objects.
     */
    private ArrayList<TeacherEvalRank> evalArr;
    private AttachTool attachTool;

    /**
     * Packs the three models into the arguments Bundle so they survive fragment recreation; the
     * keys must match the ones read in onCreate.
     */
    public static ExpansionStudentClassSelfEvalFragment newInstance(ExpansionLessonModel courseTime, ExpansionClassModel course, UserMenu userMenu) {

        ExpansionStudentClassSelfEvalFragment fragment = new ExpansionStudentClassSelfEvalFragment();
        Bundle args = new Bundle();
        args.putParcelable("courseTime", courseTime);
        args.putParcelable("course", course);
        args.putParcelable("userMenu", userMenu);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            courseTime = getArguments().getParcelable("courseTime");
            course = getArguments().getParcelable("course");
            userMenu = getArguments().getParcelable("userMenu");

        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initView();
    }

    /**
     * Sets up the attachment list to hold at most three items, with delete buttons shown; initAdd
     * creates the first add slot after the list is attached to its RecyclerView.
     */
    private void attachToolInit() {
        attachTool = new AttachTool(getActivity());
        attachTool.setMaxNum(3);
        int screenWidth = MyApp.myApp.getResources().getDisplayMetrics().widthPixels;
        int left = 50;
        // Each cell is a third of the screen width minus 50 px on either side; on a 1080 px wide
        // screen that is (1080 - 100) / 3 = 326 px after integer division.
        screenWidth -= 2 * left;
        attachTool.setItemWidth(screenWidth / 3);
        attachTool.setOnUploadListener(this);
        attachTool.initView(recyclerViewAttach);
        attachTool.setShowDelete(true);
        attachTool.initAdd();
    }

    private void initView() {
        attachToolInit();
        submitBtn.setBackgroundColor(ViewUtils.getThemeParseColor());
        myAdapter = new ExpansionClassEvalDiglogAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(myAdapter);
        myAdapter.notifyDataSetChanged();
        // Starts the request chain that fills the rating list; until it completes, the adapter
        // stays empty.
        evalArrDataBind();
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Type 1 lessons carry attachments, so they go through upload first; every other
                // type submits the ratings directly.
                if ((courseTime.getLessonType() == 1)) {
                    upload();
                } else {
                    eva(evalArr);
                }
            }

        });
        iv_audio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attachTool.addAudio();
            }
        });
        iv_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attachTool.addVideo();
            }
        });
        iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attachTool.addImage();
            }
        });


        // The extra section is hidden by default and shown only for type 1 lessons, matching the
        // fields that eva adds for that type.
        findView.setVisibility(View.GONE);
        if ((courseTime.getLessonType() == 1)) {
            findView.setVisibility(View.VISIBLE);
        }


    }

    private void evalArrDataBind() {

        // The server's rating set is keyed by lesson type: type 1 asks for the final set, and any
        // other value asks for the unit set.
        String lessonType = "unit";
        if (courseTime.getLessonType() == 1) {
            lessonType = "final";
        }
        RetrofitRequest.getInstance().getYflNormalRetrofit()
                .getHobbyClassExpansionRankList(lessonType)
                .enqueue(new BaseCallback<BaseListResponseNew<TeacherEvalHonor>>(false) {
                    @Override
                    public void onSuccess(BaseListResponseNew<TeacherEvalHonor> responseBean) {
                        ArrayList<TeacherEvalHonor> list = responseBean.getData();
                        // Only the first returned entry's groups are used. An empty list leaves
                        // evalArr null and skips the restore request, so the list stays empty and
                        // eva later hits its null-tags prompt.
                        if (list.size() > 0) {
                            evalArr = list.get(0).getRankList();
                            selfEvalDataBind();
                        }
                    }

                    @Override
                    public void onFailed(int code, String errMsg) {
                    }
                });
    }

    private void selfEvalDataBind() {
        JsonObject params = new JsonObject();
        params.addProperty("hobbyClassCode", course.getClassCode());
        params.addProperty("lessonCode", courseTime.getLessonCode());

        // The body is the JSON object after PopParamsUtils adds its common fields, sent as
        // application/json.
        String str = PopParamsUtils.addPOPParams(params).toString();

        RetrofitRequest.getInstance().getYflNormalRetrofit()
                .getStudentListBySelf(RequestBody.create(MediaType.parse("application/json"), str))
                .enqueue(new BaseCallback<BaseResponseNew<ExpansionEvalModel>>(false) {
                    @Override
                    public void onSuccess(BaseResponseNew<ExpansionEvalModel> responseBean) {
                        ArrayList<ExpansionClassEvalRankModel> oldEvals = responseBean.getData().getDetailInfoList();
                        String hobbyText = responseBean.getData().getHobbyText();
                        et_content.setText(hobbyText);
                        String attachUrl = responseBean.getData().getAttachUrl();
                        // attachUrl holds a JSON array of MediaResBean; when it parses to a
                        // non-null list, the items are handed to the attachment tool so earlier
                        // uploads reappear.
                        if (attachUrl != null) {
                            ArrayList<MediaResBean> list = (ArrayList<MediaResBean>) new Gson().fromJson(attachUrl, new TypeToken<List<MediaResBean>>() {
                            }.getType());
                            if (list != null) {
                                attachTool.addDataList(list);
                            }
                        }
                        // With no earlier answers, every tag keeps its default selection state.
                        if (oldEvals == null) {
                            myAdapter.setNewData(evalArr);
                            return;
                        }

                        // Restores earlier answers. A stored answer belongs to a group when its
                        // evalCode equals the group's rankCode, and a tag in that group is
                        // selected when its title equals the stored evalRank. For example, a
                        // stored pair with code G1 and rank Good selects the tag titled Good
                        // inside group G1 only.
                        for (TeacherEvalRank evalRank : evalArr) {
                            for (ExpansionClassEvalRankModel model : oldEvals) {
                                if (model.getEvalCode().equals(evalRank.getRankCode())) {
                                    for (TeacherEvalRank tag : evalRank.getRankList()) {
                                        if (tag.getRankEvalTitle().equals(model.getEvalRank())) {
                                            tag.setSelected(true);
                                        }
                                    }
                                }
                            }
                        }
                        myAdapter.setNewData(evalArr);
                    }

                    @Override
                    public void onFailed(int code, String errMsg) {
                        // On failure the groups are still shown, just with nothing restored.
                        myAdapter.setNewData(evalArr);
                    }
                });
    }


    /**
     * Builds the submission from the user, class, lesson and menu data plus one entry per selected
     * tag, validates it, and posts it. A validation failure shows a toast and returns before any
     * request is made. It runs either straight from the submit button or after the attachments
     * finish uploading.
     */
    public void eva(ArrayList<TeacherEvalRank> tags) {
        UserBean mUserBean = MyApp.Companion.getInstance().getUserBean();
        JsonObject params = new JsonObject();
        //用户信息
        params.addProperty("teacherId", mUserBean.getUserId());
        params.addProperty("teacherName", mUserBean.getUserName());
        //课程信息
        params.addProperty("disciplineCode", course.getDisciplineCode());
        params.addProperty("disciplineName", course.getDisciplineName());
        params.addProperty("hobbyClassName", course.getClassName());
        params.addProperty("hobbyClassCode", course.getClassCode());
        params.addProperty("lessonCode", courseTime.getLessonCode());
        params.addProperty("lessonType", courseTime.getLessonType());
        params.addProperty("menuCode", userMenu.getMenuCode());
        params.addProperty("menuName", userMenu.getMenuName());

        params.addProperty("studentId", getUser_Bean().getUserId());
        params.addProperty("studentName", getUser_Bean().getUserName());
        // For type 1 the attachment JSON is added before the text check, and an empty text stops
        // the submission.
        if ((courseTime.getLessonType() == 1)) {
            params.addProperty("attachUrl", attachTool.getAttachJson());
            if (et_content.getText().toString().isEmpty()) {
                ToastUtils.show("请输入活动要求");
                return;
            }
            params.addProperty("hobbyText", et_content.getText().toString());
        }


        // tags is null when the rating groups never loaded.
        if (tags == null) {
            ToastUtils.show("请选择评价项");
            return;
        }
        // Each selected tag becomes one entry carrying its group's code and name together with the
        // tag's own score and title.
        JsonArray array = new JsonArray();
        for (TeacherEvalRank group : tags) {
            for (TeacherEvalRank child : group.getRankList()) {
                if (child.isSelected()) {
                    JsonObject tag = new JsonObject();
                    tag.addProperty("rankCode", group.getRankCode());
                    tag.addProperty("rankTitle", group.getRankName());
                    tag.addProperty("rankEvalScore", child.getRankEvalScore());
                    tag.addProperty("rankEvalTitle", child.getRankEvalTitle());
                    array.add(tag);
                }
            }
        }

        // The total count of selected tags must equal the number of groups, and only the totals
        // are compared. With 3 groups, choosing 2 tags stops the submission, and so does choosing
        // 4.
        if (array.size() != tags.size()) {
            ToastUtils.show("请选择评价项");
            return;
        }

        params.add("evalInfoList", array);

        String str = PopParamsUtils.addPOPParams(params).toString();
        RetrofitRequest.getInstance().getYflNormalRetrofit()
                .saveStudentSelfEval(RequestBody.create(MediaType.parse("application/json"), str))
                .enqueue(new BaseCallback<BaseResponseNew>() {

                    @Override
                    public void onSuccess(BaseResponseNew responseBean) {
                        ToastUtils.show("提交成功");
                    }

                    @Override
                    public void onFailed(int code, String errMsg) {

                    }
                });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_expansion_student_class_self_eval,
                container, false);
    }

    /**
     * Starts the attachment upload when the tool reports a list that is null or non-empty, and eva
     * then runs from onUploadComplete; with an empty list it submits directly.
     */
    private void upload() {
        if (attachTool.getAttachList() == null || attachTool.getAttachList().size() != 0) {
            attachTool.upload();
        } else {
            eva(evalArr);
        }
    }

    @Override
    public void onUploadComplete(ArrayList<MediaResBean> list) {
        // The uploaded list passed in is not used here, because eva reads the attachment JSON from
        // the tool itself.
        eva(evalArr);
    }

    /**
     * Lets the hosting activity forward its onActivityResult data to the attachment tool.
     */
    public void refreshAttach(int requestCode, int resultCode, Intent data) {
        attachTool.onActivityResult(requestCode, resultCode, data);
    }
}
