/*
 * Shows one class's details by hosting ClassFragmentMain in a single frame layout, passing it the
 * ClassBean read from the launching intent's "class_bean" extra.
 */
package com.cyrevel.evaluation.trees.activity.classInfo;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.lornevik.utils.ToolBarUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.bean.ClassBean;
import com.cyrevel.evaluation.trees.fragment.BaseFragment;
import com.cyrevel.evaluation.trees.fragment.ClassFragmentMain;

/**
 * 班级详情
 */
public class ClassDetailActivity extends BaseActivity {
    /**
     * Null when the intent has no "class_bean" extra; handed unchanged to the fragment.
     */
    private ClassBean classBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_framelayout);
        ButterKnife.bind(this);
        // Must run before initView, since the fragment is built from classBean.
        getExtra();
        initView(savedInstanceState);
    }

    private void getExtra() {
        classBean = getIntent().getParcelableExtra("class_bean");
    }

    private void initView(Bundle savedInstanceState) {
        ToolBarUtils.trans(this,false);
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            BaseFragment fragment = ClassFragmentMain.Companion.newInstance(classBean,true);
            getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, fragment).commit();
        }
    }
}
