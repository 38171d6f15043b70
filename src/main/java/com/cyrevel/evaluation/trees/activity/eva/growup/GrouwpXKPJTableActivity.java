/*
 * Shows a two-tab screen for one catalog entry and one student. viewInit reads both from the
 * launching Intent, using the signed-in user when no student is passed. It places a
 * TermEvalStudyFragment in xkpjFrame and a GrowupActiveListFragment in actFrame. The tab buttons
 * only toggle which frame is visible and swap the theme and white colors between themselves, so
 * both fragments stay attached the whole time. Back and close end the activity.
 */
package com.cyrevel.evaluation.trees.activity.eva.growup;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.bean.CatalogBean;
import com.cyrevel.evaluation.trees.bean.UserBean;

public class GrouwpXKPJTableActivity extends BaseActivity {

    @BindView(R.id.tabView)
    LinearLayout tabView;
    @BindView(R.id.tab1Btn)
    TextView tab1Btn;
    @BindView(R.id.tab2Btn)
    TextView tab2Btn;
    @BindView(R.id.xkpjFrame)
    FrameLayout xkpjFrame;
    @BindView(R.id.actFrame)
    FrameLayout actFrame;
    @BindView(com.lornevik.play.R.id.action_bar_title)
    TextView actionBarTitle;
    /**
     * Read from the "catalogBean" extra; viewInit calls getCatalogName on it, so launching without
     * that extra throws a NullPointerException.
     */
    private CatalogBean catalogBean;
    private UserBean student;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grouwp_xkpjtable);
        ButterKnife.bind(this);
        // viewInit must run after ButterKnife.bind because it sets text on the bound
        // actionBarTitle.
        viewInit();
        // The initial state is the same as a tap on tab1: the first frame is shown and tab1 is
        // filled with the theme color and white text. tab2 is transparent ("#00ffffff" has zero
        // alpha) with theme-colored text.
        xkpjFrame.setVisibility(View.VISIBLE);
        actFrame.setVisibility(View.GONE);
        tab1Btn.setBackgroundColor(ViewUtils.getThemeParseColor());
        tab1Btn.setTextColor(Color.parseColor("#ffffff"));
        tab2Btn.setBackgroundColor(Color.parseColor("#00ffffff"));
        tab2Btn.setTextColor(ViewUtils.getThemeParseColor());
        tab1Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xkpjFrame.setVisibility(View.VISIBLE);
                actFrame.setVisibility(View.GONE);
                tab1Btn.setBackgroundColor(ViewUtils.getThemeParseColor());
                tab1Btn.setTextColor(Color.parseColor("#ffffff"));
                tab2Btn.setBackgroundColor(Color.parseColor("#00ffffff"));
                tab2Btn.setTextColor(ViewUtils.getThemeParseColor());
            }
        });

        // Mirror image of the tab1 listener; the two must change together so that exactly one tab
        // looks selected.
        tab2Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xkpjFrame.setVisibility(View.GONE);
                actFrame.setVisibility(View.VISIBLE);
                tab2Btn.setBackgroundColor(ViewUtils.getThemeParseColor());
                tab2Btn.setTextColor(Color.parseColor("#ffffff"));

                tab1Btn.setBackgroundColor(Color.parseColor("#00ffffff"));
                tab1Btn.setTextColor(ViewUtils.getThemeParseColor());
            }
        });
        // Rounds the tab strip and draws a theme-colored border of width 3 with the same radius of
        // 100, which the transparent, unselected tab shows through.
        ViewUtils.setViewRadius(tabView, 100);
        ViewUtils.setViewBorder(tabView, ViewUtils.getThemeColorString(), 3, 100f);

    }

    private void viewInit() {
        catalogBean = getIntent().getParcelableExtra("catalogBean");
        student = getIntent().getParcelableExtra("student");
        // With no "student" extra, the screen shows data for the signed-in user returned by
        // getUser_Bean.
        if (student == null) {
            student = getUser_Bean();
        }
        TermEvalStudyFragment fragment = TermEvalStudyFragment.newInstance(catalogBean, student);
        // Each replace is committed on its own; both fragments are created once here with the same
        // catalog and student.
        getSupportFragmentManager().beginTransaction().replace(R.id.xkpjFrame, fragment).commit();
        GrowupActiveListFragment fragment1 = GrowupActiveListFragment.newInstance(catalogBean, student);
        getSupportFragmentManager().beginTransaction().replace(R.id.actFrame, fragment1).commit();
        actionBarTitle.setText(catalogBean.getCatalogName());
    }

    /**
     * Both ids finish the activity; the binding class wires these two views to this method through
     * debounced listeners.
     */
    @OnClick({R.id.tv_back, R.id.close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.close:
                finish();
                break;
        }
    }
}
