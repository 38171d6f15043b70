/*
 * Shows one expansion class in three tabs: a lesson list, a course introduction and display
 * materials. onCreate reads the class and role from the Intent, styles the header and tabs, and
 * starts a request for full class details. The pager is built only once that request succeeds. The
 * materials tab reports position 1 or 2 through onItemSelect, which opens a photo or video source
 * dialog. MediaResTool returns the chosen file through onActivityResult and onGetRes; it is
 * uploaded with QiNiuManger, and its URL is passed back to the materials fragment together with
 * the recorded fileType. A broadcast receiver marks the class as graduated when a "courseEnd"
 * action arrives.
 */
package com.cyrevel.evaluation.trees.activity.eva.expansionClass;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.activity.eva.bean.ExpansionClassModel;
import com.cyrevel.evaluation.trees.activity.eva.course.CourseTimeCreateDiglog;
import com.cyrevel.evaluation.trees.adapter.FragmentPageAdapter;
import com.cyrevel.evaluation.trees.bean.ItemBean;
import com.cyrevel.evaluation.trees.bean.ItemBeanInt;
import com.cyrevel.evaluation.trees.bean.UserMenu;
import com.cyrevel.evaluation.trees.dialog.BottomListSelectDialog;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.interfance.OnItemSelectListener;
import com.cyrevel.evaluation.trees.manager.MediaResTool;
import com.cyrevel.evaluation.trees.manager.QiNiuManger;

import java.util.ArrayList;
import java.util.List;

public class EvaluateClassInfoActivity extends BaseActivity implements MediaResTool.OnGetMediaResListener, OnItemSelectListener {

    @BindView(R.id.tab_List)
    TabLayout tabList;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    /**
     * Starts as the Intent's copy. After queryData succeeds it is replaced by the server's record,
     * keeping the original isMy value.
     */
    private ExpansionClassModel courseBean;
    private CourseTimeCreateDiglog createDiglog;

    private UserMenu userMenu;// 角色

    private BroadcastReceiver broadcastReceiver;
    /**
     * Created lazily by mediaMangerInit. Both initView and onActivityResult call that method, so
     * it exists before either one uses it.
     */
    private MediaResTool mediaManger;
    /**
     * Kept as a field so onItemSelect and the upload callback can reach the materials tab.
     */
    private ExpansionClassFileFragment fileFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_class_info);
        ButterKnife.bind(this);
        // Both extras are read before queryData, which needs courseBean's class code.
        courseBean = getIntent().getParcelableExtra("courseBean");
        userMenu = getIntent().getParcelableExtra("userMenu");

        // The pager is built in the success callback. If the request fails, onFailed does nothing
        // and no tabs are shown.
        queryData();

        ImageView iv_left = findViewById(R.id.left_icon);
        iv_left.setImageResource(ViewUtils.backImage());
        tabList.setSelectedTabIndicatorColor(ViewUtils.getThemeParseColor());
        //设置文字颜色
        int[] colors = new int[]{ViewUtils.getThemeParseColor(), Color.parseColor(ViewUtils.getBlackColor())};// 文字选中颜色
        // Pairs each state set with the color at the same index: index 0 is selected (theme
        // color), index 1 is not selected (black).
        int[][] states = new int[2][];
        //选中
        states[0] = new int[]{android.R.attr.state_selected};
        //未选中
        states[1] = new int[]{-android.R.attr.state_selected};
        //根据色值和状态创建ColorStateList
        ColorStateList colorStateList = new ColorStateList(states, colors);
        // ColorStateList picks the first state set that matches. A selected tab matches index 0,
        // and every other tab matches the negated state at index 1.
        tabList.setTabTextColors(colorStateList);
        ((TextView) findViewById(R.id.action_bar_title)).setText(courseBean.getClassName());
        ((TextView) findViewById(R.id.action_bar_title)).setTextColor(ViewUtils.getThemeParseColor());
        initBroadcast();
    }

    private void queryData() {
        RetrofitRequest.getInstance().getYflNormalRetrofit().getHobbyClassExpansion(courseBean.getClassCode()).enqueue(new BaseCallback<BaseResponseNew<ExpansionClassModel>>() {
            @Override
            public void onSuccess(BaseResponseNew<ExpansionClassModel> baseListResponse) {
                // isMy is saved before the response replaces courseBean and is then written back
                // onto the new object. The server record alone does not keep it.
                int isMy = courseBean.getIsMy();
                courseBean = baseListResponse.getData();
                courseBean.setIsMy(isMy);
                // Tabs are built only here, so fragments always receive the server's full class
                // record.
                initView();
            }

            @Override
            public void onFailed(int errCode, String msg) {

            }
        });
    }

    /**
     * The receiver sets isGraduated to 1 when it gets the "courseEnd" action.
     */
    protected void initBroadcast() {
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The filter below registers only "courseEnd", so this check holds for every
                // delivered intent.
                if (intent.getAction().equals("courseEnd")) {
                    courseBean.setIsGraduated(1);
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("courseEnd");
        registerReceiver(broadcastReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        // Matches the registerReceiver call made in onCreate.
        unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }


    private void mediaMangerInit() {
        if (mediaManger == null) {
            mediaManger = MediaResTool.newInstance();
            mediaManger.setOnGetMediaResListener(this);
        }
    }

    private void initView() {
        mediaMangerInit();
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();


        //课时列表
        titleList.add("课时列表");
        // Titles and fragments are added in matching order, so tab index n shows fragment n.
        fragmentList.add(ExpansionClassTimeListFragment.newInstance(courseBean, userMenu));

        //课程介绍
        titleList.add("课程介绍");
        fragmentList.add(ExpansionClassContentFragment.newInstance(courseBean, userMenu));

        //展示材料
        titleList.add("展示材料");

        fileFragment = ExpansionClassFileFragment.newInstance(courseBean, userMenu);
        // The materials tab reports taps to onItemSelect, which uses positions 1 and 2.
        fileFragment.setOnItemSelectListener(this);
        fragmentList.add(fileFragment);

        FragmentPageAdapter adapter = new FragmentPageAdapter(getSupportFragmentManager(),
                fragmentList, titleList, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        viewPager.setAdapter(adapter);
        // With three pages, a limit of 3 keeps all of them attached while the user swipes.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        tabList.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Set by onItemSelect before the picker opens. It tells saveFile whether the upload was an
     * image (1) or a video (2).
     */
    private int fileType = 1;

    @OnClick({R.id.left_icon})
    public void onViewClicked() {
        finish();
    }

    /**
     * Offers the camera or the gallery for one image. The result comes back through
     * onActivityResult and then onGetRes.
     */
    private void image() {
        List<ItemBeanInt> listMenuBean = new ArrayList<>();
        listMenuBean.add(new ItemBean("相机拍照", "photo"));
        listMenuBean.add(new ItemBean("相册选图", "image"));
        BottomListSelectDialog dialog = new BottomListSelectDialog(EvaluateClassInfoActivity.this, listMenuBean, new BottomListSelectDialog.OnItemClickListener() {
            @Override
            public void onBottomMenuItemClick(ItemBeanInt bean) {
                if (bean.getCode().equals("photo")) {
                    // The MEDIA_TYPE_* values are request codes for mediaManger. onActivityResult
                    // forwards every result back to it.
                    mediaManger.getMediaRes(EvaluateClassInfoActivity.this, MediaResTool.MEDIA_TYPE_PHOTO, 1, false);
                } else if (bean.getCode().equals("image")) {
                    mediaManger.getMediaRes(EvaluateClassInfoActivity.this, MediaResTool.MEDIA_TYPE_IMAGE, 1, false);
                }

            }
        });
        dialog.setCancelButtonShow(true);
        dialog.show();
    }

    private void video() {
        List<ItemBeanInt> listMenuBean = new ArrayList<>();
        listMenuBean.add(new ItemBean("相机拍照", "photo"));
        listMenuBean.add(new ItemBean("相册选图", "image"));
        // Uses the same labels as image(), but maps "photo" to recording a video and "image" to
        // picking an existing video.
        BottomListSelectDialog dialog = new BottomListSelectDialog(EvaluateClassInfoActivity.this, listMenuBean, new BottomListSelectDialog.OnItemClickListener() {
            @Override
            public void onBottomMenuItemClick(ItemBeanInt bean) {
                if (bean.getCode().equals("photo")) {
                    mediaManger.getMediaRes(EvaluateClassInfoActivity.this, MediaResTool.MEDIA_TYPE_RECORD_VIDEO, 1, false);
                } else if (bean.getCode().equals("image")) {
                    mediaManger.getMediaRes(EvaluateClassInfoActivity.this, MediaResTool.MEDIA_TYPE_GET_VIDEO, 1, false);
                }

            }
        });
        dialog.setCancelButtonShow(true);
        dialog.show();
    }

    @Override
    public void onGetRes(String type, ArrayList<String> resInfos) {
        //上传文件
        Log.i("图片地址：", resInfos.toString());
        // Each picker request asks for one item, so only the first path is uploaded.
        String filePath = resInfos.get(0);
        QiNiuManger.getInstance().uploadFile(filePath, new QiNiuManger.UploadListener() {
            @Override
            public void onUploadStart(String flag) {
                Log.i("", "onUploadStart: ");
            }

            @Override
            public void onUploading(double percent) {
                Log.i("", "onUploading: ");
            }

            @Override
            public void onUploadSuccess(String flag, String key, String url) {
                Log.i("图片地址：", url);
                // fileType still holds the value from the last onItemSelect, so the URL is saved
                // under the type the user picked.
                fileFragment.saveFile(url, fileType);
            }

            @Override
            public void onUploadError(String flag, String errorMsg) {
                Log.i("", "onUploadError: ");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Creates the tool if initView has not run yet, so the forwarding call below does not use
        // a null field.
        mediaMangerInit();
        mediaManger.onActivityResult(EvaluateClassInfoActivity.this, requestCode, resultCode, data);
    }

    @Override
    public void onItemSelect(Object tag, Object data, int position) {
        // Only positions 1 and 2 act. Any other position leaves fileType unchanged and opens no
        // dialog.
        if (position == 1) {
            fileType = position;
            image();
        }
        if (position == 2) {
            fileType = position;
            video();
        }
    }
}
