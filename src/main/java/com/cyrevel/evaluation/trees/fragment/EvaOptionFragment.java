/*
 * Loads the user's evaluation menu from the server when the view is created and lists it
 * vertically. Tapping an entry starts a screen chosen by its menu type. Most branches pass the
 * UserMenu as the "user_menu" extra; web entries pass a URL instead. Views are bound with
 * ButterKnife in onCreateView, and that Unbinder is released in onDestroyView.
 */
package com.cyrevel.evaluation.trees.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.lornevik.play.R;
import com.lornevik.utils.ToolBarUtils;
import com.cyrevel.evaluation.trees.activity.NewWebViewActivity;
import com.cyrevel.evaluation.trees.activity.SelectTeacherClassActivity;
import com.cyrevel.evaluation.trees.activity.ShowSchoolClassActivity;
import com.cyrevel.evaluation.trees.activity.eva.course.CourseListActivity;
import com.cyrevel.evaluation.trees.activity.eva.expansionClass.ExpansionClassListActivity;
import com.cyrevel.evaluation.trees.activity.eva.expansionClass.ExpansionStudentClassListActivity;
import com.cyrevel.evaluation.trees.activity.eva.takeNotes.TakeNotesIndexActivity;
import com.cyrevel.evaluation.trees.activity.mine.WebViewActivity;
import com.cyrevel.evaluation.trees.activity.museum.MuseumMainActivity;
import com.cyrevel.evaluation.trees.activity.remark.ClassRemarkSelectActivity;
import com.cyrevel.evaluation.trees.activity.FragmentHostActivity;
import com.cyrevel.evaluation.trees.activity.remark.EvalTeacherReportFragment;
import com.cyrevel.evaluation.trees.activity.remark.EvalTeacherSelectClassActivity;
import com.cyrevel.evaluation.trees.activity.remark.EvalTeacherSelectDiscActivity;
import com.cyrevel.evaluation.trees.activity.remark.RemarkListActivity;
import com.cyrevel.evaluation.trees.activity.report.student.StudentStudyEvaListActivity;
import com.cyrevel.evaluation.trees.adapter.EvaOptionAdapter;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.bean.StudyConfigBean;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.bean.UserMenu;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew;
import com.cyrevel.evaluation.trees.utils.ShareUtils;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class EvaOptionFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {
    /**
     * The list id comes from the app's R class and the title id from the library's R class; the
     * binding class mirrors this split.
     */
    @BindView(com.cyrevel.evaluation.trees.R.id.rcv_eva_list)
    RecyclerView rcvEvaList;
    @BindView(R.id.action_bar_title)
    TextView mTVActionBarTitle;
    Unbinder unbinder;
    private EvaOptionAdapter evaOptionAdapter;


    /**
     * Takes no arguments, so the fragment needs no Bundle.
     */
    public static EvaOptionFragment newInstance(){
        return new EvaOptionFragment();
    }

    /**
     * Read from ShareUtils in initView; the role checks in onItemClick go through getUser_Bean()
     * instead.
     */
    private UserBean userBean;

    /**
     * Null until the first successful menu response and replaced by each later one.
     */
    private ArrayList<UserMenu> menuInfoList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View v= inflater.inflate(com.cyrevel.evaluation.trees.R.layout.fragment_main_eva, container, false);
        // The Unbinder is kept so onDestroyView can clear these field bindings.
        unbinder = ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // Binds the same fields again onto the view; its returned Unbinder is not stored, so
            // onDestroyView releases the one from onCreateView.
            ButterKnife.bind(this,view);

            initView();
    }

    private void initView(){
        userBean = ShareUtils.getUserBean();
        ((ViewGroup.MarginLayoutParams) mTVActionBarTitle.getLayoutParams()).topMargin = ToolBarUtils.getStatusBarHeight(getContext());
        clientMenuDataBinde();
    }

    /**
     * Builds an empty JSON object, lets PopParamsUtils add the common parameters, logs it, and
     * posts it as application/json. The loading indicator is dismissed in both the success and the
     * failure callback.
     */
    private void clientMenuDataBinde() {
        showLoading();
        JsonObject jsonObject = new JsonObject();
        jsonObject = PopParamsUtils.addPOPParams(jsonObject);
        String tempStr = jsonObject.toString();
        Log.i("response", tempStr);
        RequestBody postBody = RequestBody.create(MediaType.parse("application/json"), tempStr);
        RetrofitRequest.getInstance().getYflNormalRetrofit().getClientMenuList(postBody).enqueue(new BaseCallback<BaseListResponseNew<UserMenu>>(this.toString(), false) {
            @Override
            public void onSuccess(BaseListResponseNew<UserMenu> userMenuBaseListResponseNew) {
                // The list is rendered before the loading indicator is dismissed; a failure leaves
                // any earlier list unchanged.
                menuInfoList = userMenuBaseListResponseNew.getData();
                showMenu();
                dismissLoading();
            }

            @Override
            public void onFailed(int errorId, String msg) {
                dismissLoading();
            }
        });

    }



    /**
     * Creates a new layout manager and adapter on each call rather than updating the old adapter,
     * and reattaches this fragment as the click listener.
     */
    public void showMenu() {
        rcvEvaList.setLayoutManager(new LinearLayoutManager(getActivity()));
        evaOptionAdapter = new EvaOptionAdapter(getContext());
        evaOptionAdapter.setNewData(menuInfoList);
        rcvEvaList.setAdapter(evaOptionAdapter);
        evaOptionAdapter.setOnItemClickListener(this);
    }



    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clicks that arrive after the fragment is detached are ignored.
        if (getActivity() != null) {
            UserMenu userMenu = ((UserMenu) adapter.getItem(position));

            String menuType = ((UserMenu) adapter.getItem(position)).getMenuType();
            // Routes on the server-supplied type string; a null menuType throws
            // NullPointerException in this switch, and types with no case fall to default and do
            // nothing.
            switch (menuType) {
                case "teacher-d":
                    Intent intent3=new Intent();
                    intent3.putExtra("user_menu", (UserMenu) adapter.getItem(position));
                    intent3.setClass(mActivity, EvalTeacherSelectDiscActivity.class);
                    getActivity().startActivity(intent3);
                    break;
                // "teacher" and "teacher-c" open the same class-selection screen, while
                // "teacher-d" opens discipline selection.
                case "teacher":
                    Intent intent1=new Intent();
                    intent1.putExtra("user_menu", (UserMenu) adapter.getItem(position));
                    intent1.setClass(mActivity, EvalTeacherSelectClassActivity.class);
                    getActivity().startActivity(intent1);
                    break;
                case "teacher-report":
                    Intent intent14 = new Intent();
                    intent14.putExtra("user_menu", (UserMenu) adapter.getItem(position));
                    // FragmentHostActivity is given the fragment's class name to host, plus the
                    // menu.
                    intent14.putExtra("fragment", EvalTeacherReportFragment.class.getName());
                    intent14.setClass(mActivity, FragmentHostActivity.class);
                    getActivity().startActivity(intent14);
                    break;
                case "lesson":
                    // The app theme name is set before the course list starts, so that screen
                    // opens under the "Brown" theme.
                    MyApp.Companion.getInstance().setStyleThemeName("Brown");
                    Intent intent2=new Intent();
                    intent2.putExtra("user_menu", (UserMenu) adapter.getItem(position));
                    intent2.setClass(mActivity, CourseListActivity.class);
                    getActivity().startActivity(intent2);
                    break;
                case "teacher-c":
                    Intent intent4=new Intent();
                    intent4.putExtra("user_menu", (UserMenu) adapter.getItem(position));
                    intent4.setClass(mActivity, EvalTeacherSelectClassActivity.class);
                    getActivity().startActivity(intent4);
                    break;
                case "classEval-g":
                case "classEval":
                case "classRemark":
                    Intent intent5=new Intent();
                    intent5.putExtra("user_menu", (UserMenu) adapter.getItem(position));
                    intent5.setClass(mActivity, ClassRemarkSelectActivity.class);
                    getActivity().startActivity(intent5);
                    break;
                case "process":
                case "comment":
                    // Students open their own study list without the menu. Other users get the
                    // remark list with the ration evaluation type and the menu.
                    if (getUser_Bean().isStudent()) {
                        Intent intent = new Intent(mActivity, StudentStudyEvaListActivity.class);
                        getActivity().startActivity(intent);
                    } else {
                        Intent intent6 = new Intent(mActivity, RemarkListActivity.class);
                        intent6.putExtra("eva_type", StudyConfigBean.EVA_TYPE_RATION);
                        intent6.putExtra("user_menu", (UserMenu) adapter.getItem(position));
                        getActivity().startActivity(intent6);
                    }
                    break;

                case "daily-no-repeat":
                case "daily-xwgf":
                    Intent intent7=new Intent();
                    intent7.putExtra("user_menu", (UserMenu) adapter.getItem(position));
                    intent7.setClass(mActivity, SelectTeacherClassActivity.class);
                    getActivity().startActivity(intent7);
                    break;
                case "adminDuty":
                    Intent intent8=new Intent();
                    intent8.putExtra("user_menu", (UserMenu) adapter.getItem(position));
                    intent8.setClass(mActivity, TakeNotesIndexActivity.class);
                    getActivity().startActivity(intent8);
                    break;
                case "webLink":
                    Intent intent9=new Intent();
                    // Web links pass the menu name as the title and the raw link as the URL, not
                    // the UserMenu.
                    intent9.putExtra("titleStr", ((UserMenu) adapter.getItem(position)).getMenuName());
                    intent9.putExtra("url", ((UserMenu) adapter.getItem(position)).getLinkUrl());
                    intent9.setClass(mActivity, WebViewActivity.class);
                    getActivity().startActivity(intent9);
                    break;
                case "daily":
                    Intent intent10=new Intent();
                    intent10.putExtra("user_menu", (UserMenu) adapter.getItem(position));
                    intent10.setClass(mActivity, ShowSchoolClassActivity.class);
                    getActivity().startActivity(intent10);
                    break;

                case "classroomPractice":
                case "courseService":
                case "courseLeader":
                case "teachingMonth":
                case "teachingDay":

                    Intent intent11=new Intent();
                    // Query values are appended as they are, without encoding. For example,
                    // linkUrl "/p", user 5, type "teachingDay", code "c1" and name "N" give
                    // "/p?userId=5&menuType=teachingDay&menuCode=c1&menuName=N".
                    intent11.putExtra("url", userMenu.getLinkUrl() + "?userId=" + getUser_Bean().getUserId() + "&menuType=" + userMenu.getMenuType() + "&menuCode=" + userMenu.getMenuCode() + "&menuName=" + userMenu.getMenuName());
                    intent11.setClass(mActivity, NewWebViewActivity.class);
                    getActivity().startActivity(intent11);
                    break;

                case "tour":
                    Intent intent12=new Intent();
                    intent12.putExtra("user_menu", (UserMenu) adapter.getItem(position));
                    intent12.setClass(mActivity, MuseumMainActivity.class);
                    getActivity().startActivity(intent12);
                    break;
                case "multiple":
                    // The menu is passed either way; only the target screen depends on the student
                    // role.
                    if (getUser_Bean().isStudent()) {
                        Intent intent13=new Intent();
                        intent13.putExtra("user_menu", (UserMenu) adapter.getItem(position));
                        intent13.setClass(mActivity, ExpansionStudentClassListActivity.class);
                        getActivity().startActivity(intent13);
                    } else {
                        Intent intent13=new Intent();
                        intent13.putExtra("user_menu", (UserMenu) adapter.getItem(position));
                        intent13.setClass(mActivity, ExpansionClassListActivity.class);
                        getActivity().startActivity(intent13);
                    }
                    break;
                default:
                    break;
            }

        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the fields bound in onCreateView once the view is torn down.
        unbinder.unbind();
    }
}
