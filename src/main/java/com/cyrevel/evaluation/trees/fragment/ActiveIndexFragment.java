/*
 * Lists the child menus of the "ddet_student_more" entry in the user bean's menu list and opens a
 * screen for each known menu code when an item is tapped. Once the view exists, it binds views
 * with ButterKnife and builds the adapter. It then copies the matching child list into the
 * adapter. The fragment is its own click listener: onRecyclerItemClick checks four menu codes and
 * starts the matching activity.
 */
package com.cyrevel.evaluation.trees.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.eva.course.CourseListActivity;
import com.cyrevel.evaluation.trees.activity.eva.expansionClass.ExpansionStudentClassListActivity;
import com.cyrevel.evaluation.trees.activity.mine.WebViewActivity;
import com.cyrevel.evaluation.trees.activity.museum.MuseumMainActivity;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.bean.UserMenu;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ActiveIndexFragment extends BaseFragment implements OnItemClickListener {
    @BindView(R.id.rcv_smart)
    SmartRefreshLayout rcvSmart;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Starts empty, so the list shows nothing when no top-level menu has the expected code.
     */
    private ArrayList<UserMenu> museArr = new ArrayList<>();
    private ActiveIndexAdapter adapter;
    private int pageNum = 1;

    public static ActiveIndexFragment newInstance() {
        ActiveIndexFragment fragment = new ActiveIndexFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initView, which uses recyclerView. The layout has already been
        // inflated in onCreateView by this point.
        ButterKnife.bind(this,view);
        initView();
    }

    private void initView() {
        adapter = new ActiveIndexAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // If several top-level menus share the code, the last one's children win. A matching menu
        // whose child list is null leaves the adapter with null, which counts as zero rows.
        List<UserMenu> tempList =  getUser_Bean().getMenuInfoList();
        for (UserMenu menu : tempList) {
            if(menu.getMenuCode().equals("ddet_student_more")){
                museArr =  menu.getMenuInfoList();
            }
        }
        adapter.setNewData(museArr);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_active_index, container, false);
    }

    @Override
    public void onRecyclerItemClick(RecyclerView.Adapter adapter
            , Object item, int pos) {
        // The codes are checked in separate ifs, but they are distinct strings, so at most one
        // branch runs for an item. Unknown codes do nothing.
        UserMenu menu = (UserMenu) item;
        if(menu.getMenuCode().equals("stu_hyx")){
            Intent intent = new Intent();
            // The whole UserMenu is put in the intent under "user_menu", so UserMenu must be a
            // type putExtra accepts.
            intent.putExtra("user_menu",menu);
            intent.setClass(mActivity, MuseumMainActivity.class);
            getActivity().startActivity(intent);
        }
        if(menu.getMenuCode().equals("stu_active")){
            Intent intent = new Intent();
            intent.putExtra("user_menu",menu);
            intent.setClass(mActivity,ExpansionStudentClassListActivity.class);
            getActivity().startActivity(intent);
        }
        if (menu.getMenuCode().equals("course-selection")){
            // This branch passes the menu name as title plus a fixed URL to WebViewActivity
            // instead of the menu object.
            String url = "http://portal.example/scadmin/#/clientLogin?" ;
            Intent intent = new Intent();
            intent.putExtra("titleStr",menu.getMenuName());
            intent.putExtra("url", url);
            intent.setClass(mActivity, WebViewActivity.class);
            getActivity().startActivity(intent);
        }

        if(menu.getMenuCode().equals("stu_exp_class2")){
            // Sets the app-wide theme name on the application instance before the course list
            // starts.
            MyApp.Companion.getInstance().setStyleThemeName("Brown");
            Intent intent = new Intent();
            intent.putExtra("user_menu",menu);
            intent.setClass(mActivity, CourseListActivity.class);
            getActivity().startActivity(intent);
        }

    }
}
