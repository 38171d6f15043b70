/*
 * Hosts the main screen: a five-page ViewPager2 moved only through a bottom navigation bar, plus a
 * floating button that opens AiFaceActivity. onCreate binds views and starts an async menu request
 * that may replace this screen with CourseListActivity. It then builds the pages and starts an
 * async class-list request whose result is saved onto the user bean from ShareUtils. The page
 * callback and the navigation listener keep each other in step through matching position-to-tab
 * mappings. The floating button can show only on the first tab, and only when the menu check
 * allows it; onCreate also starts an update check and the X5 web core setup.
 */
package com.cyrevel.evaluation.trees.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.JsonObject;
import com.tencent.smtt.sdk.QbSdk;
import com.lornevik.update.UpdateManager;
import com.lornevik.utils.ToolBarUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.aiface.AiFaceActivity;
import com.cyrevel.evaluation.trees.activity.eva.StudentEvalIndexFragment;
import com.cyrevel.evaluation.trees.activity.eva.course.CourseListActivity;
import com.cyrevel.evaluation.trees.activity.message.MessageListFragment;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.bean.GradeBean;
import com.cyrevel.evaluation.trees.bean.UserMenu;
import com.cyrevel.evaluation.trees.fragment.ActiveMainFragment;
import com.cyrevel.evaluation.trees.fragment.EvaOptionFragment;
import com.cyrevel.evaluation.trees.fragment.FindIndexFragment;
import com.cyrevel.evaluation.trees.fragment.MineFragment;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew;
import com.cyrevel.evaluation.trees.utils.ShareUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HomeActivity extends BaseActivity {

    /**
     * Bound by ButterKnife in onCreate; it must be bound before the startup menu check and the tab
     * listener, since both toggle its visibility.
     */
    @BindView(R.id.fat_face)
    FloatingActionButton fat_face;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Binding has to come before initView and the menu check, which read fat_face; the
        // requests started next are asynchronous, so the rest of onCreate runs before either reply
        // arrives.
        ButterKnife.bind(this);
        clientMenuDataBinde();
        initView();
        // Of the flags returned for these three keys, only index 2 is read: true runs
        // queryAllClass, false runs queryClass with the user's id and type.
        boolean[] bool = getUser_Bean().containsMenu("evaluation_mobile", "class_evaluation", "select_all_class");
        if (bool[2]) {
            queryAllClass();
        } else {
            queryClass();
        }
        // Hides the button at startup unless the first flag for the face-recognition key is true;
        // the tab1 branch of the navigation listener repeats this check when the user returns to
        // that tab.
        if (!getUser_Bean().containsMenu("AI_face_recognition")[0]) {
            fat_face.setVisibility(View.GONE);
        }

        UpdateManager.newInstance().checkVersion(this, getPackageName(), false, null);
        // Both callbacks are left empty, so nothing in this activity waits on or reacts to the
        // result of the X5 setup.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean arg0) {
            }

            @Override
            public void onCoreInitFinished() {

            }
        };
        //x5内核初始化接口
        QbSdk.initX5Environment(this, cb);
        // Both options are set to true and passed in one map after initX5Environment has been
        // called.
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
    }

    /**
     * Only the floating button's id is handled; any other view id falls through the switch and
     * does nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fat_face:
                startActivity(new Intent(this, AiFaceActivity.class));
                break;
        }
    }

    /**
     * Sends the JSON body filled by PopParamsUtils.addPOPParams to getClientMenuList with the
     * loading indicator shown, and both outcomes dismiss it. A reply holding exactly one menu of
     * type lesson sends the user straight to that course list; any other reply, for example two
     * menus, leaves the tabbed home in place.
     */
    private void clientMenuDataBinde() {
        showLoading();
        JsonObject params = new JsonObject();
        params = PopParamsUtils.addPOPParams(params);
        String jsonParams = params.toString();
        Log.i("response", jsonParams);
        RetrofitRequest.getInstance().getYflNormalRetrofit().getClientMenuList(RequestBody.create(MediaType.parse("application/json"), jsonParams)).enqueue(new BaseCallback<BaseListResponseNew<UserMenu>>(this.toString(), false) {
            @Override
            public void onSuccess(BaseListResponseNew<UserMenu> userMenuBaseListResponseNew) {
                ArrayList<UserMenu> userMenus = userMenuBaseListResponseNew.getData();
                HomeActivity.this.dismissLoading();
                // With data holding one lesson menu, the size test passes and the type matches, so
                // the app theme becomes Brown and CourseListActivity gets the menu plus isSuper 1;
                // finishWithNoAnim then removes this activity so Back does not return to it.
                if (userMenus.size() == 1 && userMenus.get(0).getMenuType().equals("lesson")) {
                    Intent intent = new Intent();
                    MyApp.Companion.getInstance().setStyleThemeName("Brown");
                    intent.putExtra("user_menu", userMenus.get(0));
                    intent.putExtra("isSuper", 1);
                    intent.setClass(HomeActivity.this, CourseListActivity.class);
                    HomeActivity.this.startActivity(intent);
                    HomeActivity.this.finishWithNoAnim();
                }
            }

            @Override
            public void onFailed(int code, String errMsg) {
                HomeActivity.this.dismissLoading();
            }
        });
    }

    /**
     * Page list in bottom-bar order: indexes 0 to 4 match tab1 to tab5, and the adapter and both
     * listeners depend on that order.
     */
    List<Fragment> fragments;
    private ViewPager2 viewPager;
    private BottomNavigationView bottomNavigationBar;

    private void initView() {
        viewPager = findViewById(R.id.view_pager);
        bottomNavigationBar = findViewById(R.id.bottom_navigation_bar);
        // The list below always holds five pages, so a limit of 5 keeps every other page created
        // instead of rebuilt on each tab switch.
        viewPager.setOffscreenPageLimit(5);
        fragments = new ArrayList<>();
        // Only the first page depends on the user: students get StudentEvalIndexFragment, everyone
        // else gets EvaOptionFragment.
        if (getUser_Bean().isStudent()) {
            fragments.add(StudentEvalIndexFragment.newInstance());
        } else {
            fragments.add(EvaOptionFragment.newInstance());
        }
        fragments.add(MessageListFragment.newInstance());
        fragments.add(FindIndexFragment.newInstance());
        fragments.add(ActiveMainFragment.Companion.newInstance());
        fragments.add(MineFragment.Companion.newInstance());
        // Swiping is off, so pages change only through setCurrentItem from the navigation
        // listener.
        viewPager.setUserInputEnabled(false);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Maps the page position back to its tab id, for example position 3 selects tab4;
                // an out-of-range position leaves itemId as 0.
                int itemId = 0;
                switch (position) {
                    case 0:
                        itemId = R.id.tab1;

                        break;
                    case 1:
                        itemId = R.id.tab2;

                        break;
                    case 2:
                        itemId = R.id.tab3;
                        break;
                    case 3:
                        itemId = R.id.tab4;
                        break;
                    case 4:
                        itemId = R.id.tab5;
                        break;
                }
                ToolBarUtils.trans(HomeActivity.this, true);
                // Selecting the item fires the navigation listener, which calls setCurrentItem
                // with the same index, so the bar and the pager end on the same page.
                bottomNavigationBar.setSelectedItemId(itemId);
            }
        });
        ToolBarUtils.trans(this, false);

        // The item count follows the list size, and createFragment returns the instance already
        // built for that position rather than a new one.
        FragmentStateAdapter fragmentStateAdapter = new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @Override
            public int getItemCount() {
                return fragments.size();
            }

            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }
        };
        viewPager.setAdapter(fragmentStateAdapter);
        ColorStateList colorStateList = getResources().getColorStateList(R.color.color_state_list_bottom_bar);

        bottomNavigationBar.setItemTextColor(colorStateList);
        bottomNavigationBar.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        // A null tint list makes the bar draw each icon in its own drawable colors; label colors
        // still come from the state list above.
        bottomNavigationBar.setItemIconTintList(null);
        bottomNavigationBar.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                int index = 0;

                // index stays 0 for tab1 or any unmatched id; for example, tab3 gives 2, which
                // selects the FindIndexFragment page.
                switch (item.getItemId()) {
                    case R.id.tab1:
                        if (!getUser_Bean().containsMenu("AI_face_recognition")[0]) {
                            fat_face.setVisibility(View.GONE);
                        } else {
                            fat_face.setVisibility(View.VISIBLE);
                        }
                        break;
                    case R.id.tab2:
                        fat_face.setVisibility(View.GONE);
                        index = 1;
                        break;
                    case R.id.tab3:
                        fat_face.setVisibility(View.GONE);
                        index = 2;
                        break;
                    case R.id.tab4:
                        fat_face.setVisibility(View.GONE);
                        index = 3;
                        break;
                    case R.id.tab5:
                        fat_face.setVisibility(View.GONE);
                        index = 4;
                        break;
                }
                // Passing false jumps to the page without a scroll animation.
                viewPager.setCurrentItem(index, false);
                // Returning true marks the tapped item as selected in the bar.
                return true;
            }
        });
    }

    /**
     * Fetches the class list with the user id and type from ShareUtils; a null or empty list
     * returns early, so any previously saved list stays, and failures are ignored.
     */
    private void queryClass() {
        RetrofitRequest.getInstance().getNormalRetrofit().getClassListByTeacher(
                ShareUtils.getUserBean().getUserId(), ShareUtils.getUserBean().getUserType()).enqueue(new BaseCallback<BaseListResponseNew<GradeBean>>((this.toString()), false) {

            @Override
            public void onSuccess(BaseListResponseNew<GradeBean> baseResponseNew) {
                if (baseResponseNew.getData() == null || baseResponseNew.getData().size() == 0)
                    return;
                // Stores the list on the user bean from ShareUtils, then hands that bean to
                // saveUserBean.
                ShareUtils.getUserBean().setGradeBeanList(baseResponseNew.getData());
                ShareUtils.saveUserBean(ShareUtils.getUserBean());
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
            }
        });
    }

    /**
     * Same handling as queryClass, but this request takes no user parameters.
     */
    private void queryAllClass() {
        RetrofitRequest.getInstance().getNormalRetrofit().getAllClassListByTeacher().enqueue(new BaseCallback<BaseListResponseNew<GradeBean>>((this.toString()), false) {

            @Override
            public void onSuccess(BaseListResponseNew<GradeBean> baseResponseNew) {
                if (baseResponseNew.getData() == null || baseResponseNew.getData().size() == 0)
                    return;
                ShareUtils.getUserBean().setGradeBeanList(baseResponseNew.getData());
                ShareUtils.saveUserBean(ShareUtils.getUserBean());
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
            }
        });
    }
}
