/*
 * Lists lesson activities from the server and lets the user add, open or delete them. onCreate
 * sets up the adapter, starts the first fetch, and registers a receiver that refetches the whole
 * list on any "refreshActiveNameList" broadcast. The menu icon opens CourseAddActivityNameDiglog.
 * A tap opens CourseActiveHWListActivity for that activity's name. A long press asks for
 * confirmation, and a confirmed delete calls the server by code and removes the row locally on
 * success. Every dialog outcome clears the adapter's isLong flag so that taps work again.
 */
package com.cyrevel.evaluation.trees.activity.eva.course;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lornevik.play.R;
import com.lornevik.utils.ToastUtils;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.bean.ExchangeTypeBean;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;
import com.cyrevel.evaluation.trees.interfance.OnItemLongClickListener;

import java.util.ArrayList;

public class CourseActiveListActivity extends BaseActivity implements OnItemClickListener, OnItemLongClickListener {

    @BindView(R.id.action_bar_title)
    TextView action_bar_title;
    @BindView(com.cyrevel.evaluation.trees.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(com.cyrevel.evaluation.trees.R.id.iv_menu)
    ImageView ivMenu;

    /**
     * This is the same list object the adapter holds, so removing an entry here also changes what
     * the adapter counts and binds.
     */
    private ArrayList<ExchangeTypeBean> activeArr;
    private CourseActiveListAdapter myAdapter;
    BroadcastReceiver broadcastReceiver;

    CourseAddActivityNameDiglog addActivityNameDiglog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyrevel.evaluation.trees.R.layout.activity_course_active_list);
        ButterKnife.bind(this);
        action_bar_title.setText("活动设置");
        ((ImageView) findViewById(com.cyrevel.evaluation.trees.R.id.iv_back)).setImageResource(ViewUtils.backImage());
        initView();
        queryData();
        // Registered here and unregistered in onDestroy; this pairing keeps the receiver from
        // outliving the activity.
        initBroadcast();

        ivMenu.setImageResource(com.cyrevel.evaluation.trees.R.drawable.icon_course_add);
        ivMenu.setVisibility(View.VISIBLE);
        ivMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addNameClick();
            }
        });
    }

    protected void initBroadcast() {
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The filter admits only this action, so each delivery triggers a full refetch
                // that replaces the list.
                if (intent.getAction().equals("refreshActiveNameList")) {
                    queryData();
                }
            }
        };

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("refreshActiveNameList");
        registerReceiver(broadcastReceiver, intentFilter);


    }

    @Override
    protected void onDestroy() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; nulling the field makes a repeated call skip it.
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
        super.onDestroy();
    }


    private void addNameClick() {
        addActivityNameDiglog = new CourseAddActivityNameDiglog(this);
        addActivityNameDiglog.setData();
        addActivityNameDiglog.show();
    }


    private void initView() {
        myAdapter = new CourseActiveListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(this);
        myAdapter.setOnItemLongClickListener(this);
        myAdapter.notifyDataSetChanged();
    }

    private void queryData() {

        RetrofitRequest.getInstance().getYflNormalRetrofit().
                getLessonActiveList(1, 1000).
                enqueue(new BaseCallback<BaseListResponseNew<ExchangeTypeBean>>() {
                    @Override
                    public void onSuccess(BaseListResponseNew<ExchangeTypeBean> response) {
                        // A refetch swaps in a new list object. A delete already in flight may
                        // then hold a pos computed against the old list, which the bounds check in
                        // delActiveName guards against.
                        activeArr = response.getData();
                        myAdapter.setNewData(activeArr);
                    }

                    @Override
                    public void onFailed(int code, String message) {

                    }
                });


    }

    @Override
    public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object object, int pos) {
        // The row's dicName becomes the "activeName" extra that CourseActiveHWListActivity sends
        // as its query filter.
        Intent intent = new Intent(this, CourseActiveHWListActivity.class);
        intent.putExtra("activeName", ((ExchangeTypeBean) object).getDicName());
        startActivity(intent);


    }

    @OnClick({com.cyrevel.evaluation.trees.R.id.iv_back})
    public void onViewClicked() {
        finish();

    }

    @Override
    public boolean onRecyclerItemLongClick(RecyclerView.Adapter adapter, final Object object, final int pos) {

        // Confirming, pressing cancel, or dismissing the dialog with back or an outside touch each
        // reset isLong, so item taps are not left blocked.
        new AlertDialog.Builder(this).setTitle("删除活动").setMessage("是否删除该活动").setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                delActiveName((ExchangeTypeBean) object, pos);
                myAdapter.isLong = false;

            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                myAdapter.isLong = false;

            }
        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                myAdapter.isLong = false;
            }
        }).show();


        // Returning false leaves the long press unconsumed, so Android also delivers a click when
        // the finger lifts. The adapter's isLong flag is what stops that click from opening the
        // activity.
        return false;
    }

    /**
     * The server is told which entry to delete by its dicCode; pos is used only to update the
     * local list.
     */
    private void delActiveName(ExchangeTypeBean object, final int pos) {
        RetrofitRequest.getInstance().getYflNormalRetrofit().
                deleteLessonActive(object.getDicCode())
                .enqueue(new BaseCallback<BaseResponseNew>() {
                    @Override
                    public void onSuccess(BaseResponseNew response) {
                        ToastUtils.show("删除成功");
                        // keep the adapter's list in step with the removal
                        if (activeArr != null && pos >= 0 && pos < activeArr.size()) {
                            // Example: with 5 rows and pos 1, the row is removed and rows 1 to 3
                            // of the remaining 4 are rebound. This refreshes the positions their
                            // click listeners captured.
                            activeArr.remove(pos);
                            myAdapter.notifyItemRemoved(pos);
                            myAdapter.notifyItemRangeChanged(pos, activeArr.size() - pos);
                        }
                    }

                    // On failure nothing is removed, so the row stays visible.
                    @Override
                    public void onFailed(int code, String message) {

                    }
                });

    }
}
