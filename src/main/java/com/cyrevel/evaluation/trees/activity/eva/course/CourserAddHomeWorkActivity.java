/*
 * Screen for submitting one student's homework for a lesson, with up to three attachments.
 * onCreate reads the course, lesson time, menu and student list from the intent, then builds an
 * attachment picker and a three-column grid with one group of student items. Submit sends at once
 * when there are no attachments; otherwise AttachTool uploads them and onUploadComplete calls
 * send. send requires a selected student and posts the lesson, class and discipline codes plus the
 * attachment JSON. On success it broadcasts "refreshHomeworkList" and closes the screen.
 */
package com.cyrevel.evaluation.trees.activity.eva.course;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.lornevik.tool.AttachTool;
import com.lornevik.tool.OnUploadListener;
import com.lornevik.utils.ToastUtils;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.activity.eva.bean.CourseBean;
import com.cyrevel.evaluation.trees.activity.eva.bean.CourseTimeBean;
import com.cyrevel.evaluation.trees.activity.remark.AddEvalTaskEA;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.bean.UserMenu;
import com.cyrevel.evaluation.trees.bean.model.AddEvalTaskModel;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.manager.MediaResBean;

import brivatia.expandablerecyclerview.bean.RecyclerViewData;
import brivatia.expandablerecyclerview.listener.OnRecyclerViewListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CourserAddHomeWorkActivity extends BaseActivity implements OnUploadListener, OnRecyclerViewListener.OnItemClickListener {

    @BindView(R.id.recycler)
    RecyclerView mRecyclerview;
    @BindView(R.id.submitBtn)
    TextView submitBtn;
    @BindView(R.id.recyclerViewAttach)
    RecyclerView recyclerViewAttach;
    private UserMenu userMenu ;

    private GridLayoutManager glm;
    private AddEvalTaskEA mAdapter;
    /**
     * Holds a single group whose children are AddEvalTaskModel items, each wrapping a UserBean.
     */
    private List<RecyclerViewData> mDatas;
    /**
     * Created in initView during onCreate; onActivityResult and upload dereference it without a
     * null check.
     */
    private AttachTool attachTool;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.iv_text)
    TextView iv_text;
    private CourseBean course;
    private CourseTimeBean courseTime;
    /**
     * Read from the "userArr" extra; dataBind iterates it, so the extra must be present.
     */
    public ArrayList<UserBean> userArr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_courser_add_home_work);
        ButterKnife.bind(this);
        course = getIntent().getParcelableExtra("course");
        courseTime = getIntent().getParcelableExtra("courseTime");
        userMenu = (UserMenu) getIntent().getParcelableExtra("userMenu");
        userArr = getIntent().getParcelableArrayListExtra("userArr");

        // initView must run before dataBind because it creates the grid layout manager that the
        // adapter is attached to.
        initView();
        dataBind();
        ((TextView) findViewById(com.lornevik.play.R.id.action_bar_title)).setText("上传作业");
        ((TextView) findViewById(com.lornevik.play.R.id.action_bar_title)).setTextColor(ViewUtils.getThemeParseColor());

    }

    /**
     * Each student becomes an unselected item labelled with the user name. The adapter gets this
     * activity as its child click listener.
     */
    private void dataBind() {
        mDatas = new ArrayList<>();
        List<AddEvalTaskModel> datas = new ArrayList<>();

        for (UserBean s : userArr){
            AddEvalTaskModel model = new AddEvalTaskModel(s.getUserName(), null, s, false);
            datas.add(model);
        }
        mDatas.add(new RecyclerViewData("选择学生", datas, true));
        mAdapter = new AddEvalTaskEA(this, mDatas);
        mAdapter.setOnItemClickListener(this);
        mAdapter.canExpandAll();
        mRecyclerview.setAdapter(mAdapter);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    private void attachToolInit() {
        attachTool = new AttachTool(this);
        // Item width is the screen width minus 100 px, split three ways with integer division: for
        // example, 1080 px gives 980 / 3 = 326 px.
        final int maxNum = 3;
        attachTool.setMaxNum(maxNum);
        int width = MyApp.myApp.getResources().getDisplayMetrics().widthPixels - 100;
        attachTool.setItemWidth(width / maxNum);
        attachTool.setOnUploadListener(this);
        attachTool.initView(recyclerViewAttach);
        attachTool.setShowDelete(true);
        attachTool.initAdd();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets AttachTool take in the results of the image picker it started.
        attachTool.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onUploadComplete(ArrayList<MediaResBean> dataList) {
        send();
    }

    private void initView() {
        attachToolInit();
        ((ImageView) findViewById(R.id.iv_back)).setImageResource(ViewUtils.backImage());
        ViewUtils.setViewBGColor(submitBtn, ViewUtils.getThemeColorString(), 54);
        // The image and the text both start the same image picker.
        iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                attachTool.addImage();
            }
        });
        iv_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                attachTool.addImage();

            }
        });
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                upload();
            }
        });
        // Items whose view type is 1 span all three columns; every other item takes one column, so
        // the children fill three to a row.
        glm = new GridLayoutManager(this, 3);
        mRecyclerview.setLayoutManager(glm);
        glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = mAdapter.getItemViewType(position);
                return type == 1 ? glm.getSpanCount() : 1;
            }
        });
    }

    /**
     * With an empty attachment list it sends at once; a null list or a non-empty one goes through
     * upload, which ends in onUploadComplete.
     */
    private void upload() {
        if (attachTool.getAttachList()!=null&&attachTool.getAttachList().size()==0){
            send();
        }else {
            attachTool.upload();
        }
    }

    /**
     * Every selected child writes studentId, and a later one overwrites an earlier one;
     * onChildItemClick keeps at most one child selected. With none selected it shows a toast and
     * returns without a request.
     */
    private void send() {
        JsonObject jsonObject = new JsonObject();


        boolean isSelectOne = false;
        for (RecyclerViewData data :mDatas) {
            for (AddEvalTaskModel s : (List<AddEvalTaskModel>) data.getGroupItem().getChildDatas()) {
                if (s.isSelect()){
                    jsonObject.addProperty("studentId", ((UserBean)s.getObject()).getUserId());
                    isSelectOne = true;
                }
            }
        }

        if (!isSelectOne){
            ToastUtils.show("请选择学生");
            return;
        }

        jsonObject.addProperty("lessonCode", courseTime.getLessonCode());
        jsonObject.addProperty("classCode", course.getClassCode());
        jsonObject.addProperty("disciplineCode", course.getDisciplineCode());
        jsonObject.addProperty("attachUrl", attachTool.getAttachJson());

        String paramStr = PopParamsUtils.addPOPParams(jsonObject).toString();
        RetrofitRequest.getInstance().getYflNormalRetrofit().saveStudentDisciplineHomework(RequestBody.create(MediaType.parse("application/json"), paramStr)
        ).enqueue(new BaseCallback<BaseResponseNew>() {
            @Override
            public void onSuccess(BaseResponseNew baseResponseNew) {
                ToastUtils.show("提交成功");
                // This broadcast uses the "refreshHomeworkList" action.
                Intent intent = new Intent("refreshHomeworkList");
                sendBroadcast(intent);

                finish();
            }

            @Override
            public void onFailed(int code, String message) {

            }
        });
    }

    @Override
    public void onGroupItemClick(int position, int groupPosition, View view) {
        Log.i("Position:", position + "======" + groupPosition);
    }

    @Override
    public void onChildItemClick(int position, int groupPosition, int childPosition, View view) {
        for (RecyclerViewData data :mDatas) {
            for (AddEvalTaskModel s : (List<AddEvalTaskModel>) data.getGroupItem().getChildDatas()) {
                s.setSelect(false);
            }
        }
        Log.i("Position:", groupPosition + "======" + childPosition);
        AddEvalTaskModel child = (AddEvalTaskModel) mDatas.get(groupPosition)
                .getChild(childPosition);
        child.setSelect(!child.isSelect());
        mAdapter.notifyDataSetChanged();
    }
}
