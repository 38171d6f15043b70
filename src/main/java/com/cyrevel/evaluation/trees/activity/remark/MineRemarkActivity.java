/*
 * Shows the user's own evaluations as swipeable tabs, one tab per client menu entry. onCreate
 * binds the views and then requests the menu list from the server. Only when that call succeeds
 * does showMenu build a RemarkShowFragment and a tab title for each entry whose menu type is not
 * teacher, and hand them to the ViewPager. A loading indicator is shown before the request and
 * dismissed on both success and failure. On failure no tabs are created.
 */
package com.cyrevel.evaluation.trees.activity.remark;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.lornevik.play.R;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.adapter.FragmentPageAdapter;
import com.cyrevel.evaluation.trees.bean.StudyConfigBean;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.bean.UserMenu;
import com.cyrevel.evaluation.trees.fragment.RemarkShowFragment;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew;
import com.cyrevel.evaluation.trees.utils.ShareUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 我的评价
 */
public class MineRemarkActivity extends BaseActivity {

    @BindView(com.cyrevel.evaluation.trees.R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(com.cyrevel.evaluation.trees.R.id.iv_menu)
    ImageView ivMenu;
    @BindView(com.cyrevel.evaluation.trees.R.id.view_line)
    View viewLine;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private UserBean userBean;
    private List<StudyConfigBean> studyConfigBeanList;
    /**
     * Filled from the server response in clientMenuDataBinde and read by showMenu, so showMenu can
     * only run after that response arrives.
     */
    private ArrayList<UserMenu> menuInfoList;
    @BindView(R.id.action_bar_title)
    TextView actionBarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyrevel.evaluation.trees.R.layout.activity_mine_remark);
        // Must come after setContentView so the annotated views exist, and before the request,
        // whose callback writes into them.
        ButterKnife.bind(this);
        clientMenuDataBinde();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }


    private void showMenu() {
        userBean = ShareUtils.getUserBean();
        actionBarTitle.setText("我的评价");
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // Titles and fragments are added in pairs in server order, so tab i always matches page i.
        // For example, menu types student, teacher, parent give two tabs, because only an exact
        // "teacher" match is skipped.
        for (UserMenu menuInfoBean : menuInfoList) {
            if (!menuInfoBean.getMenuType().equals("teacher")) {
                titles.add(menuInfoBean.getMenuName());
                fragments.add(RemarkShowFragment.newInstance(menuInfoBean));
            }
        }
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed
        // state.
        FragmentPageAdapter pageAdapter = new FragmentPageAdapter(getSupportFragmentManager(), fragments, titles, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        viewPager.setAdapter(pageAdapter);
        // A limit equal to the page count keeps every page alive. With three tabs, for example,
        // swiping back never rebuilds a fragment.
        viewPager.setOffscreenPageLimit(fragments.size());
        // Runs after the adapter is set so TabLayout can read the page titles from it.
        tabLayout.setupWithViewPager(viewPager);
    }



    private void clientMenuDataBinde() {
        showLoading();
        JsonObject jsonObject = new JsonObject();
        // Starts from an empty JSON object; PopParamsUtils adds its common parameters before the
        // body is serialized.
        String params = PopParamsUtils.addPOPParams(jsonObject).toString();
        Log.i("response", params);
        // The call is asynchronous, so the tabs are built in the callback rather than after this
        // method returns.
        RetrofitRequest.getInstance().getYflNormalRetrofit().getClientMenuList(RequestBody.create(MediaType.parse("application/json"), params)).enqueue(new BaseCallback<BaseListResponseNew<UserMenu>>(this.toString(), false) {
            @Override
            public void onSuccess(BaseListResponseNew<UserMenu> response) {
                menuInfoList = response.getData();
                // The tabs are built before the loading indicator is dismissed.
                showMenu();
                dismissLoading();
            }

            @Override
            public void onFailed(int code, String result) {
                dismissLoading();
            }
        });
    }

}
