/*
 * Lists a class's students in a three-column grid and opens a screen for the tapped student,
 * chosen by the catalog's classify value. The "isLook" extra switches both the data source and the
 * tap target. A value of 1 loads the class roster and opens a web view in view-only mode; any
 * other value loads the catalog's evaluation student list and opens an editor. initView reads the
 * extras, builds the adapter and its listener, sets the title from the grade and class names, and
 * requests the students. The adapter is filled when the response arrives.
 */
package com.cyrevel.evaluation.trees.activity.eva.growup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.lornevik.play.R;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.bean.CatalogBean;
import com.cyrevel.evaluation.trees.bean.ClassBean;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListBeanNew;
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TeacherGrowupStudentListActivity extends BaseActivity {


    @BindView(com.cyrevel.evaluation.trees.R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.action_bar_title)
    TextView actionBarTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(com.cyrevel.evaluation.trees.R.id.iv_menu)
    ImageView ivMenu;
    @BindView(com.cyrevel.evaluation.trees.R.id.recycler_view)
    RecyclerView recyclerView;

    private ClassBean classBean;
    private CatalogBean catalogBean;
    private TeacherGrowupStudentListAdapter adapter;

    private ArrayList<UserBean> studentArr;
    /**
     * 1 selects view-only mode; set from the intent in initView before any request or tap reads
     * it.
     */
    private int isLook =0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyrevel.evaluation.trees.R.layout.activity_teacher_growup_student_list);
        ButterKnife.bind(this);
        initView();
    }


    @OnClick({com.cyrevel.evaluation.trees.R.id.tv_back, R.id.iv_back})
    public void onViewClicked(View view) {
        finish();
    }

    private void initView() {
        // Outside view mode the routing calls equals on the catalog's classify, so the catalog
        // must be present with a non-null classify.
        catalogBean = getIntent().getParcelableExtra("CatalogBean");
        classBean = getIntent().getParcelableExtra("ClassBean");
        isLook = getIntent().getIntExtra("isLook",0);

        adapter = new TeacherGrowupStudentListAdapter(this);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object object, int pos) {

            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
        // This listener replaces the one set above, so it is the one in effect.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object object, int pos) {

                UserBean studentBean = (UserBean) object;
                // View mode ignores the catalog and passes only the student, with isLook 1, to the
                // web view.
                if(isLook ==1){
                    Intent intent = new Intent(TeacherGrowupStudentListActivity.this, TermWebViewActivity.class);
                    intent.putExtra("student",studentBean);
                    intent.putExtra("isLook",1);
                    startActivity(intent);
                }else{

                    // Routing by classify: "InquiryOrInnovative" and "physicalHealth" go to
                    // GrowupActActivity, "moralAndCode" to GrowupMoralActivity, and six text-style
                    // kinds such as "teacherWords" to TermEvalStudyActivity. "disciplineEvalTable"
                    // goes to the table screen, and any other value, unknown ones included, to
                    // GrowupActiveListActivity. Every editor gets the catalog and the student,
                    // with the catalog under the key "catalogBean".
                    if (catalogBean.getClassify().equals("InquiryOrInnovative") || catalogBean.getClassify().equals("physicalHealth")) {
                        Intent intent = new Intent(TeacherGrowupStudentListActivity.this, GrowupActActivity.class);
                        intent.putExtra("catalogBean", catalogBean);
                        intent.putExtra("student", studentBean);
                        startActivity(intent);
                    } else if (catalogBean.getClassify().equals("moralAndCode")) {
                        Intent intent = new Intent(TeacherGrowupStudentListActivity.this, GrowupMoralActivity.class);
                        intent.putExtra("catalogBean", catalogBean);
                        intent.putExtra("student", studentBean);
                        startActivity(intent);
                    } else {
                        if (catalogBean.getClassify().equals("codeOfConduct")
                                || catalogBean.getClassify().equals("disciplineEval")
                                || catalogBean.getClassify().equals("teacherWords")
                                || catalogBean.getClassify().equals("selfReview")
                                || catalogBean.getClassify().equals("momDadWords")
                                || catalogBean.getClassify().equals("companionWords")) {

                            Intent intent = new Intent(TeacherGrowupStudentListActivity.this, TermEvalStudyActivity.class);
                            intent.putExtra("catalogBean", catalogBean);
                            intent.putExtra("student", studentBean);
                            startActivity(intent);

                        }else if (catalogBean.getClassify().equals("disciplineEvalTable")) {
                            Intent intent = new Intent(TeacherGrowupStudentListActivity.this, GrouwpXKPJTableActivity.class);
                            intent.putExtra("catalogBean", catalogBean);
                            intent.putExtra("student", studentBean);
                            startActivity(intent);
                        }else {
                            Intent intent = new Intent(TeacherGrowupStudentListActivity.this, GrowupActiveListActivity.class);
                            intent.putExtra("catalogBean", catalogBean);
                            intent.putExtra("student", studentBean);
                            startActivity(intent);
                        }
                    }
                }
            }
        });
        // Grade and class names are joined with no separator.
        actionBarTitle.setText(classBean.getGradeName() + classBean.getClassName());
        getStudentList(classBean);
    }

    public void getStudentList(ClassBean classBean) {
        // View mode asks for page 1 with a page size of 100, so a class with more than 100
        // students shows only the first 100.
        if(isLook ==1){
            JsonObject object = new JsonObject();
            object.addProperty("pageNum", 1);
            object.addProperty("pageSize", 100);
            object.addProperty("classCode", classBean.getClassCode());
            object.addProperty("classType", classBean.getClassType());

            String params = PopParamsUtils.addPOPParams(object).toString();
            RetrofitRequest.getInstance().getYflNormalRetrofit().getStudentInfoList(RequestBody.create(MediaType.parse("application/json"), params))
                    .enqueue(new BaseCallback<BaseResponseNew<BaseListBeanNew<UserBean>>>() {
                        @Override
                        public void onSuccess(BaseResponseNew<BaseListBeanNew<UserBean>> response) {
                            // The roster reply nests the students inside a paged object's records,
                            // unlike the evaluation list, whose data is the list itself.
                            studentArr = response.getData().getRecords();
                            adapter.setData(studentArr);
                        }
                        @Override
                        public void onFailed(int code, String message) {
                        }
                    });
        }else{
            JsonObject object = new JsonObject();
            object.addProperty("userType", getUser_Bean().getUserType());
            // disciplineCode is sent only for the disciplineEval catalog; calling equals on the
            // literal keeps a null classify from throwing here.
            if ("disciplineEval".equals(catalogBean.getClassify())) {
                object.addProperty("disciplineCode", classBean.getDisciplineCode());
            }
            object.addProperty("classCode", classBean.getClassCode());
            object.addProperty("grade", classBean.getGrade());
            object.addProperty("catalogCode", catalogBean.getCatalogCode());
            // evalType is fixed to teacher, since this screen is the teacher's entry path.
            object.addProperty("evalType", "teacher");

            String params = PopParamsUtils.addPOPParams(object).toString();
            RetrofitRequest.getInstance().getGrowthRetrofitService().getEvalStudentList(RequestBody.create(MediaType.parse("application/json"), params))
                    .enqueue(new BaseCallback<BaseListResponseNew<UserBean>>() {
                        @Override
                        public void onSuccess(BaseListResponseNew<UserBean> response) {
                            studentArr = response.getData();
                            adapter.setData(studentArr);
                        }

                        // A failed request leaves the grid empty or showing the previous data.
                        @Override
                        public void onFailed(int code, String message) {
                        }
                    });
        }

    }

}
