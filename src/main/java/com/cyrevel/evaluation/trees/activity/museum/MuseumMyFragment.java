/*
 * Builds a menu from the signed-in user's type: a student gets "我的游记", and anyone else gets
 * "我的班级", plus "审核设置" when isAdmin is true. onViewCreated binds the views, creates the adapter in
 * initView and only then fills it in queryData, which writes into that adapter. A tapped item is
 * matched by its name and opens MuseumMyArcActivity, TeacherClassListActivity or
 * MuseumCheckSetActivity.
 */
package com.cyrevel.evaluation.trees.activity.museum;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lornevik.play.R;
import com.cyrevel.evaluation.trees.activity.classInfo.TeacherClassListActivity;
import com.cyrevel.evaluation.trees.bean.UserMenu;
import com.cyrevel.evaluation.trees.fragment.BaseFragment;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.ArrayList;

public class MuseumMyFragment extends BaseFragment implements OnItemClickListener {
    @BindView(com.cyrevel.evaluation.trees.R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.action_bar_title)
    TextView action_bar_title;
    @BindView(com.cyrevel.evaluation.trees.R.id.rcvBase)
    RecyclerView rcvBase;
    private MuseumMyAdapter adapter;
    private ArrayList<UserMenu> menuArr = new ArrayList<>();

    /**
     * The menu is stored under the key "user_menu", which requires UserMenu to be Parcelable.
     */
    public static MuseumMyFragment newInstance(UserMenu userMenu) {
        MuseumMyFragment fragment = new MuseumMyFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("user_menu", userMenu);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.cyrevel.evaluation.trees.R.layout.fragment_museum_my, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initView();
        queryData();
    }


    private void initView() {
        action_bar_title.setText("我的");
        iv_back.setVisibility(View.GONE);
        adapter = new MuseumMyAdapter(getContext());
        rcvBase.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvBase.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }


    private void queryData() {
        // Clearing first keeps repeated calls from stacking duplicate entries. The same list
        // object is handed to the adapter each time.
        menuArr.clear();
        // Only the exact type "student" gets the single-entry menu. Every other type, including
        // unknown ones, takes the second branch.
        if (getUser_Bean().getUserType().equals("student")) {
            UserMenu menu = new UserMenu();
            menu.setMenuName("我的游记");
            menuArr.add(menu);
            adapter.setNewData(menuArr);
        } else {
            UserMenu menu = new UserMenu();
            menu.setMenuName("我的班级");
            menuArr.add(menu);
            if (getUser_Bean().isAdmin()) {
                UserMenu menu2 = new UserMenu();
                menu2.setMenuName("审核设置");
                menuArr.add(menu2);
            }
            adapter.setNewData(menuArr);
        }
    }

    @Override
    public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object object, int pos) {
        UserMenu menu = (UserMenu) object;
        // These names must match the ones set in queryData exactly. Because they differ, at most
        // one branch starts an activity, and an unknown name starts none.
        if (menu.getMenuName().equals("我的游记")) {
            startActivity(new Intent(getActivity(), MuseumMyArcActivity.class));
        }
        if (menu.getMenuName().equals("我的班级")) {
            startActivity(new Intent(getActivity(), TeacherClassListActivity.class));
        }
        if (menu.getMenuName().equals("审核设置")) {
            startActivity(new Intent(getActivity(), MuseumCheckSetActivity.class));
        }
    }
}
