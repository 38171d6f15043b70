/*
 * Builds the home screen: a ViewPager2 with three fragments kept in step with a bottom navigation
 * bar, plus a face-recognition shortcut. On create it binds views, then asks the server for the
 * client menu. That reply can send the user straight to the course list and close this screen. It
 * then wires the pager and loads a class list into the user bean that ShareUtils saves. The pager
 * and the bar drive each other through matching position-to-id switches, and a version check
 * starts at the end.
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
import com.google.gson.JsonObject;
import com.lornevik.update.UpdateManager;
import com.lornevik.utils.ToolBarUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.aiface.AiFaceActivity;
import com.cyrevel.evaluation.trees.activity.eva.course.CourseListActivity;
import com.cyrevel.evaluation.trees.activity.parent.ParCourseIndexFragment;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.bean.GradeBean;
import com.cyrevel.evaluation.trees.bean.UserMenu;
import com.cyrevel.evaluation.trees.fragment.ActiveMainFragment;
import com.cyrevel.evaluation.trees.fragment.MineFragment;
import com.cyrevel.evaluation.trees.fragment.ParentMineFragment;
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
 * Hosts the pager, the bar and the two class-list requests. The menu flags come from
 * getUser_Bean().
 */
public class ParentHomeActivity extends BaseActivity {
    @BindView(R.id.view_pager)
    ViewPager2 viewPager;
    @BindView(R.id.bottom_navigation_bar)
    BottomNavigationView bottomNavigationBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent_home);
        // Must run before clientMenuDataBinde and initView, because the @BindView fields stay null
        // until bound.
        ButterKnife.bind(this);
        clientMenuDataBinde();
        initView();
        // Element 2 of the array returned for the three keys decides which class list is fetched:
        // all classes, or only those for the current user id and type.
        if (getUser_Bean().containsMenu("evaluation_mobile", "class_evaluation", "select_all_class")[2]) {
            queryAllClass();
        } else {
            queryClass();
        }
        // With a single key, element 0 of the result says whether the face-recognition menu is
        // present; without it the shortcut view is hidden.
        boolean hasFaceMenu = getUser_Bean().containsMenu("AI_face_recognition")[0];
        if (!hasFaceMenu) {
            findViewById(R.id.fat_face).setVisibility(View.GONE);
        }
        UpdateManager.newInstance().checkVersion(this, getPackageName(), false, null);

    }

    /**
     * Handles clicks routed to this method; only the fat_face view reacts, by opening
     * AiFaceActivity.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.fat_face) {
            startActivity(new Intent(ParentHomeActivity.this, AiFaceActivity.class));
        }
    }


    /**
     * 获取客户端菜单数据
     */
    private void clientMenuDataBinde() {
        // The loading indicator is dismissed in both onSuccess and onFailed, so it never outlives
        // the request.
        showLoading();
        // Sends only the common parameters that PopParamsUtils adds to an empty object; the menu
        // request has no fields of its own.
        JsonObject params = PopParamsUtils.addPOPParams(new JsonObject());
        String response = params.toString();
        Log.i("response",response);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), response);
        RetrofitRequest.getInstance().getYflNormalRetrofit().getClientMenuList(body).enqueue(new BaseCallback<BaseListResponseNew<UserMenu>>(this.toString(), false) {
            @Override
            public void onSuccess(BaseListResponseNew<UserMenu> userMenuBaseListResponseNew) {
                ArrayList<UserMenu> data = userMenuBaseListResponseNew.getData();
                dismissLoading();
                //判断主页菜单是否只有一个选项，如果只有课件一个选项，那么进入该界面后直接跳转到课件展示界面，逻辑如下：
                if (data.size() == 1 && data.get(0).getMenuType().equals("lesson")) {
                    Intent intent = new Intent();
                    //设置主题色
                    MyApp.Companion.getInstance().setStyleThemeName("Brown");
                    intent.putExtra("user_menu", data.get(0));
                    intent.putExtra("isSuper", 1);
                    intent.setClass(ParentHomeActivity.this, CourseListActivity.class);
                    startActivity(intent);
                    // Closing this activity means Back from the course list leaves the app instead
                    // of returning to an empty home screen.
                    finishWithNoAnim();
                }
            }

            @Override
            public void onFailed(int code, String message) {
                dismissLoading();
            }
        });
    }

    private void initView() {
        // With three pages, a limit of 3 keeps every fragment alive, so switching tabs does not
        // recreate them.
        viewPager.setOffscreenPageLimit(3);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(ParCourseIndexFragment.newInstance());
        fragments.add(ActiveMainFragment.Companion.newInstance());
        // The third page depends on the user type: parents get ParentMineFragment, everyone else
        // MineFragment.
        if (getUser_Bean().isParent()) {
            fragments.add(ParentMineFragment.Companion.newInstance());
        } else {
            fragments.add(MineFragment.Companion.newInstance());
        }

        // Swiping is turned off; in this code, pages change only through setCurrentItem in the bar
        // listener.
        viewPager.setUserInputEnabled(false);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                int id;
                // Maps a page position to a bar item id. Only cases 0 to 2 occur with three
                // fragments; any other position gives 0.
                switch (position) {
                    case 0:
                        id = R.id.tab1;
                        break;
                    case 1:
                        id = R.id.tab2;
                        break;
                    case 2:
                        id = R.id.tab3;
                        break;
                    case 3:
                        id = R.id.tab4;
                        break;
                    case 4:
                        id = R.id.tab5;
                        break;
                    default:
                        id = 0;
                        break;
                }
                ToolBarUtils.trans(ParentHomeActivity.this, true);
                // This fires the bar listener, which calls setCurrentItem with the same position.
                // ViewPager2 ignores a move to the current item, so the two callbacks do not loop.
                bottomNavigationBar.setSelectedItemId(id);
            }
        });
        ToolBarUtils.trans(this, false);

        // Hands out the fragment instances prebuilt above, by position, rather than creating them
        // in createFragment.
        FragmentStateAdapter adapter = new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @Override
            public int getItemCount() {
                return fragments.size();
            }

            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }
        };
        viewPager.setAdapter(adapter);
        // The colour state list gives bar labels different colours for selected and unselected
        // items.
        ColorStateList colors = getResources().getColorStateList(R.color.color_state_list_bottom_bar);
        bottomNavigationBar.setItemTextColor(colors);
        // Labels are always shown, whatever the item count.
        bottomNavigationBar.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        // A null tint list lets each icon draw with its own colours.
        bottomNavigationBar.setItemIconTintList(null);
        bottomNavigationBar.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                int position;
                // The reverse of the page-to-id switch; an unknown id falls back to page 0.
                switch (item.getItemId()) {
                    case R.id.tab1:
                        position = 0;
                        break;
                    case R.id.tab2:
                        position = 1;
                        break;
                    case R.id.tab3:
                        position = 2;
                        break;
                    case R.id.tab4:
                        position = 3;
                        break;
                    case R.id.tab5:
                        position = 4;
                        break;
                    default:
                        position = 0;
                        break;
                }
                // Passing false jumps to the page without a scroll animation. Returning true marks
                // the tapped item as selected.
                viewPager.setCurrentItem(position, false);
                return true;
            }
        });
    }

    /**
     * Fetches the classes for the current user id and type. An empty or null reply leaves the
     * stored class list untouched.
     */
    private void queryClass() {
        RetrofitRequest.getInstance().getNormalRetrofit().getClassListByTeacher(ShareUtils.getUserBean().getUserId(), ShareUtils.getUserBean().getUserType()).enqueue(new BaseCallback<BaseListResponseNew<GradeBean>>(toString(), false) {
            @Override
            public void onSuccess(BaseListResponseNew<GradeBean> baseResponseNew) {
                if (baseResponseNew.getData() == null || baseResponseNew.getData().size() == 0) {
                    return;
                }
                // Writes the list into the shared user bean and saves it, so other screens reading
                // ShareUtils see the classes.
                ShareUtils.getUserBean().setGradeBeanList(baseResponseNew.getData());
                ShareUtils.saveUserBean(ShareUtils.getUserBean());
            }

            @Override
            public void onFailed(int code, String message) {

            }
        });
    }

    /**
     * Same as queryClass, but asks for all classes with no user parameters; used when the
     * select_all_class flag is set.
     */
    private void queryAllClass() {
        RetrofitRequest.getInstance().getNormalRetrofit().getAllClassListByTeacher().enqueue(new BaseCallback<BaseListResponseNew<GradeBean>>(toString(), false) {
            @Override
            public void onSuccess(BaseListResponseNew<GradeBean> baseResponseNew) {
                if (baseResponseNew.getData() == null || baseResponseNew.getData().size() == 0) {
                    return;
                }
                ShareUtils.getUserBean().setGradeBeanList(baseResponseNew.getData());
                ShareUtils.saveUserBean(ShareUtils.getUserBean());
            }

            @Override
            public void onFailed(int code, String message) {

            }
        });
    }

}
