/*
 * Lists the lessons of one class, passed in through the fragment's arguments. queryData flattens
 * the class's lesson tree into one list, each top-level entry followed by its children, and gives
 * it to the adapter, which treats id-0 entries as headers. The list is rebuilt when a
 * "refreshCourseTimeList" broadcast arrives. The receiver is registered in onViewCreated and
 * released in onDestroyView. Taps open a screen or a dialog chosen by the user's role and the
 * lesson type.
 */
package com.cyrevel.evaluation.trees.activity.eva.expansionClass;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.eva.bean.ExpansionClassModel;
import com.cyrevel.evaluation.trees.activity.eva.bean.ExpansionLessonModel;
import com.cyrevel.evaluation.trees.bean.UserMenu;
import com.cyrevel.evaluation.trees.fragment.BaseFragment;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.ArrayList;

public class ExpansionClassTimeListFragment extends BaseFragment implements OnItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private int pageNum = 1;

    private ExpansionClassTimeListAdapter myAdapter;
    private ExpansionClassModel courseBean;
    private UserMenu userMenu;
    private ArrayList<ExpansionLessonModel> courseTimeArr = new ArrayList<>();

    private ExpansionClassLookAllDiglog allDiglog;

    /**
     * The class model and menu travel as Parcelables in the arguments. onCreate reads them back
     * before the view exists.
     */
    public static ExpansionClassTimeListFragment newInstance(ExpansionClassModel courseBean, UserMenu userMenu) {
        ExpansionClassTimeListFragment fragment = new ExpansionClassTimeListFragment();
        Bundle args = new Bundle();
        args.putParcelable("courseBean", courseBean);
        args.putParcelable("userMenu", userMenu);
        fragment.setArguments(args);
        return fragment;
    }


    private BroadcastReceiver broadcastReceiver;
    protected void initBroadcast() {
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The refresh rebuilds the list from the courseBean already in memory and does not
                // fetch it again.
                if (intent.getAction().equals("refreshCourseTimeList")) {
                    queryData();
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("refreshCourseTimeList");
        // Registered on the host activity, and must be paired with the unregister in
        // onDestroyView.
        getActivity().registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ButterKnife must bind first so that recyclerView is set. initView must then create the
        // adapter that queryData fills.
        ButterKnife.bind(this, view);
        initView();
        queryData();
        initBroadcast();
    }



    private void initView() {
        myAdapter = new ExpansionClassTimeListAdapter(getContext());

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(this);
        myAdapter.notifyDataSetChanged();
    }

    /**
     * Example: top-level [G1 with L1, L2; G2 with L3] becomes [G1, L1, L2, G2, L3]. Each top-level
     * entry's own lesson list must be non-null. If the class has no lesson list, the adapter keeps
     * its previous data. courseBean comes only from the arguments, so the fragment needs
     * newInstance.
     */
    private void queryData() {

        ArrayList<ExpansionLessonModel> lessonList = new ArrayList<>();

        if (courseBean.getLessonList() != null) {
            for(ExpansionLessonModel lesson:courseBean.getLessonList()){
                lessonList.add(lesson);
                lessonList.addAll(lesson.getLessonList());
            }
            courseTimeArr = lessonList;
            myAdapter.setNewData(courseTimeArr);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            courseBean = getArguments().getParcelable("courseBean");
            userMenu = getArguments().getParcelable("userMenu");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_course_time_list, container, false);
    }

    @Override
    public void onDestroyView() {
        // Clearing the field makes sure the receiver is unregistered only once.
        if (broadcastReceiver != null) {
            getActivity().unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object data,final int pos) {

        // Students are routed by lessonType: 0 opens the unit screen, 1 opens the lesson screen,
        // and any other value shows a dialog. All other users open ExpansionClassTimeMianActivity
        // whatever the type.
        if (getUser_Bean().isStudent()) {
            ExpansionLessonModel lesson = (ExpansionLessonModel) data;
            if(lesson.getLessonType() == 0){
                Intent intent = new Intent(getActivity(), ExpansionStudentClassTimeUnitMianActivity.class);
                intent.putExtra("course", courseBean);
                intent.putExtra("userMenu", userMenu);
                intent.putExtra("courseTime", lesson);
                startActivity(intent);
            }else if(lesson.getLessonType() == 1){
                Intent intent = new Intent(getActivity(), ExpansionStudentClassTimeMianActivity.class);
                intent.putExtra("course", courseBean);
                intent.putExtra("userMenu", userMenu);
                intent.putExtra("courseTime", lesson);
                startActivity(intent);
            }else{
                // A new dialog is created on each tap and replaces the one held in the field.
                allDiglog = new ExpansionClassLookAllDiglog(getContext());
                allDiglog.setData(getActivity(), getUser_Bean(), courseBean,lesson);
                allDiglog.show();
            }

        }else{
            Intent intent = new Intent(getActivity(), ExpansionClassTimeMianActivity.class);
            intent.putExtra("course", courseBean);
            intent.putExtra("userMenu", userMenu);
            intent.putExtra("courseTime", (ExpansionLessonModel) data);
            startActivity(intent);
        }



    }


}
