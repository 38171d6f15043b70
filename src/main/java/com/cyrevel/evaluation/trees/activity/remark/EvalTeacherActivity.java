/*
 * Lists a class's teachers in a three-column grid, filters them with discipline tabs, and opens
 * EvalTeacherDialog for a tapped teacher. onCreate reads the extras and starts two independent
 * requests: the teacher request, whose response calls initView, and the dimension request, which
 * fills evalArr. For one specific class code, the teacher list is fetched by grade, tabs are
 * hidden, and isExp skips filtering. Otherwise the disciplines are fetched and a synthetic "all"
 * tab with code "0" is put first. A tap is ignored until evalArr holds dimensions. Activity
 * results are forwarded to the most recent dialog.
 */
package com.cyrevel.evaluation.trees.activity.remark;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lornevik.widget.baseview.TabLayoutNew;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.activity.eva.bean.TeacherEvalDimension;
import com.cyrevel.evaluation.trees.bean.ClassBean;
import com.cyrevel.evaluation.trees.bean.DisciplineBean;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.bean.UserMenu;
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EvalTeacherActivity extends BaseActivity implements OnItemClickListener {
    @BindView(R.id.tab_List)
    TabLayoutNew tabList;
    @BindView(R.id.scrollView)
    HorizontalScrollView scrollView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private EvalTeacherAdapter myAdapter;

    private ClassBean classBean;
    private UserMenu userMenu;
    /**
     * Filled asynchronously by getEvalDimensionTeacherList; onRecyclerItemClick refuses to open a
     * dialog while it is empty.
     */
    private ArrayList<TeacherEvalDimension> evalArr = new ArrayList<>();
    private ArrayList<UserBean> userArr = new ArrayList<>();
    private ArrayList<DisciplineBean> disArr = new ArrayList<>();
    private DisciplineBean selectDis;
    /**
     * Set in getExtra and read in initView to show the fetched list as is, without tab filtering.
     */
    private Boolean isExp = false;
    private EvalTeacherDialog evalTeacherDialog;
    private String selectDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eval_teacher);
        ButterKnife.bind(this);


        // getExtra both reads the extras and starts the teacher request. It dereferences classBean
        // unconditionally, so the class_bean extra is required.
        getExtra();
        // Needs the user_menu extra, because its menu code is dereferenced without a null check.
        getEvalDimensionTeacherList();
    }

    @OnClick({R.id.iv_back})
    public void OnClicked(View view){
        finish();
    }

    private void getExtra() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("class_bean"))
                classBean = getIntent().getParcelableExtra("class_bean");
            if (extras.containsKey("user_menu"))
                userMenu = getIntent().getParcelableExtra("user_menu");
            if (extras.containsKey("selectDay"))
                selectDay = getIntent().getStringExtra("selectDay");
        }
        // This single class code switches to the grade-based teacher list and hides the discipline
        // tabs.
        if(classBean.getClassCode().equals("y_tzk")){
            getExTeacher();
            isExp = true;
            scrollView.setVisibility(View.GONE);
        }else {
            getTeacher();
            isExp = false;
        }
    }

    /**
     * Called only from the teacher-request callbacks, once disArr or userArr holds data. Tabs are
     * added in disArr order, so tab index equals list index.
     */
    private void initView() {
        tabList.setShowSp(true);
        for (DisciplineBean s : disArr) {
            tabList.addView(s.getDisciplineName(), false);
        }
        tabList.selectItem(0);

        tabList.setOnSelectListener(new TabLayoutNew.OnSelectListener() {
            @Override
            public void onSelected(int pos) {
                // Works because the tabs were added in the same order as disArr, with the combined
                // tab at index 0.
                selectDis = disArr.get(pos);
                teacherListInfo();
            }
        });


        myAdapter = new EvalTeacherAdapter(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(this);
        // In this mode userArr already holds the fetched teachers, so no filtering is applied.
        if(isExp){
            myAdapter.setDataArr(userArr);
        }else {
            teacherListInfo();
        }

    }

    /**
     * Rebuilds userArr from the selected tab. For code "0", it merges every discipline's teachers
     * and skips any userId already added, keeping first-seen order. For example, Math [T1,T2] and
     * English [T2,T3] give [T1,T2,T3]. For any other tab, it copies that discipline's list; a null
     * list leaves the grid empty.
     */
    public void teacherListInfo(){
        userArr= null;
        userArr = new ArrayList<>();
        if(selectDis.getDisciplineCode().equals("0")){
            for(DisciplineBean dis:disArr){
                if(dis.getTeacherInfoList()!=null){
                    for(UserBean user:dis.getTeacherInfoList()){
                        Boolean isIn = false;
                        // A linear scan over the teachers collected so far, so the merge cost
                        // grows with the square of the teacher count.
                        for(UserBean u:userArr){
                            if(u.getUserId().equals(user.getUserId())){
                                isIn = true;
                            }
                        }
                        if(!isIn){
                            userArr.add(user);
                        }
                    }
                }
            }
        }else if(selectDis.getTeacherInfoList()!=null){
            for(UserBean user:selectDis.getTeacherInfoList()){
                userArr.add(user);
            }
        }


        myAdapter.setDataArr(userArr);
    }

    public void getTeacher() {
        getYLFRetrofit().getTeacherListByClassCode(classBean.getClassCode()).enqueue(new Callback<BaseListResponseNew<DisciplineBean>>() {
            @Override
            public void onResponse(Call<BaseListResponseNew<DisciplineBean>> call, Response<BaseListResponseNew<DisciplineBean>> response) {
                // With no body the method returns early, so initView never runs and the grid stays
                // empty.
                if (response.body() == null) {
                    return;
                }
                disArr = response.body().getData();
                DisciplineBean disciplineBean = new DisciplineBean();
                disciplineBean.setDisciplineName("全部");
                disciplineBean.setDisciplineCode("0");
                // Inserting at index 0 makes the combined entry the first tab and the initial
                // filter.
                disArr.add(0,disciplineBean);
                selectDis = disArr.get(0);
                initView();

            }

            @Override
            public void onFailure(Call<BaseListResponseNew<DisciplineBean>> call, Throwable t) {

            }
        });
    }
    public void getExTeacher() {
        getYLFRetrofit().getTaskExpansionTeacherList(classBean.getGrade()).enqueue(new Callback<BaseListResponseNew<UserBean>>() {
            @Override
            public void onResponse(Call<BaseListResponseNew<UserBean>> call, Response<BaseListResponseNew<UserBean>> response) {
                if (response.body() == null) {
                    return;
                }
                // The list is shown as returned; duplicates are not removed in this mode.
                userArr = response.body().getData();
                initView();

            }

            @Override
            public void onFailure(Call<BaseListResponseNew<UserBean>> call, Throwable t) {

            }
        });
    }

    public void getEvalDimensionTeacherList(){
        getYLFRetrofit().getEvalDimensionTeacherList(userMenu.getMenuCode()).enqueue(new Callback<BaseListResponseNew<TeacherEvalDimension>>() {
            @Override
            public void onResponse(Call<BaseListResponseNew<TeacherEvalDimension>> call, Response<BaseListResponseNew<TeacherEvalDimension>> response) {
                if (response.body() == null) {
                    return;
                }
                // Replaces the whole list. Until this response arrives, teacher taps are ignored.
                evalArr = response.body().getData();


            }

            @Override
            public void onFailure(Call<BaseListResponseNew<TeacherEvalDimension>> call, Throwable t) {

            }
        });
    }

        @Override
    public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object object, int pos) {
            ArrayList<UserBean> uArr = new ArrayList<>();
            uArr.add((UserBean)object);
        if(evalArr == null || evalArr.size() == 0){
            return;
        }
        evalTeacherDialog = new EvalTeacherDialog(this,this,evalArr,classBean,uArr, selectDay);
        evalTeacherDialog.show();
        evalTeacherDialog.setCallback(new EvalTeacherDialog.Callback() {
            @Override
            public void saveSuccess() {

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the most recently opened dialog, if one exists.
        if (evalTeacherDialog != null) {
            evalTeacherDialog.refreshAttach(requestCode, resultCode, data);
        }
    }

}
