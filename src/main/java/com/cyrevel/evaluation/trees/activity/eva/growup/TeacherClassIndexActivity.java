/*
 * Lists the classes from the signed-in teacher's info and routes each row's two buttons to
 * growth-record screens. Type 1 opens TeacherGrowupStudentListActivity with isLook set to 1, and
 * any other type opens TeacherGrowupEditListActivity. Both screens receive the tapped ClassBean
 * and the app extra this screen was started with.
 */
package com.cyrevel.evaluation.trees.activity.eva.growup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lornevik.play.R;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.bean.AppProjectBean;
import com.cyrevel.evaluation.trees.bean.ClassBean;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.ArrayList;

public class TeacherClassIndexActivity extends BaseActivity {


    @BindView(R.id.action_bar_title)
    TextView actionBarTitle;
    @BindView(com.cyrevel.evaluation.trees.R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(com.cyrevel.evaluation.trees.R.id.iv_back)
    ImageView ivBack;
    @BindView(com.cyrevel.evaluation.trees.R.id.iv_menu)
    ImageView ivMenu;
    @BindView(com.cyrevel.evaluation.trees.R.id.tv_back)
    TextView tvBack;
    @BindView(com.cyrevel.evaluation.trees.R.id.tv_menu)
    TextView tvMenu;

    private TeacherClassIndexAdapter adapter;
    private ArrayList<ClassBean> classBeanArr;
    private AppProjectBean app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyrevel.evaluation.trees.R.layout.activity_teacher_class_index);
        ButterKnife.bind(this);
        viewInit();
    }

    private void viewInit() {
        // If the app extra is absent this is null, and null is then forwarded to the next screen.
        app = getIntent().getParcelableExtra("app");
        adapter = new TeacherClassIndexAdapter(this);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object item, int type) {

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object item, int type) {

                // The adapter reports 1 from the look button and 2 from the evaluate button. Every
                // type other than 1 leads to the edit list.
                if (type == 1) {
                    Intent intent = new Intent(TeacherClassIndexActivity.this, TeacherGrowupStudentListActivity.class);
                    intent.putExtra("ClassBean", (ClassBean) item);
                    intent.putExtra("app", app);
                    intent.putExtra("isLook", 1);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(TeacherClassIndexActivity.this, TeacherGrowupEditListActivity.class);
                    intent.putExtra("ClassBean", (ClassBean) item);
                    intent.putExtra("app", app);
                    startActivity(intent);
                }
            }
        });
        actionBarTitle.setText("成长手册");

        // The list comes straight from the user bean. A null list shows no rows because the
        // adapter counts it as empty.
        adapter.setData(getUser_Bean().getTeacherInfoList());
    }

    @OnClick({com.cyrevel.evaluation.trees.R.id.tv_back, com.cyrevel.evaluation.trees.R.id.iv_back})
    public void onViewClicked(View view) {
        finish();
    }
}
