/*
 * Fragment form of the growth-record list, showing one catalog's tables for a student inside a
 * host activity. The arguments from newInstance supply the catalog and the student. onViewCreated
 * binds the views and starts getTables, whose success stores the templates and calls getUserData
 * to fill GrowupActiveListAdapter. A "refreshGrowupList" broadcast, registered on the host
 * activity while the view exists, and a successful delete both reload the student's data. No
 * description row is added, so every row pairs with a template by index.
 */
package com.cyrevel.evaluation.trees.activity.eva.growup;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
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

import com.google.gson.JsonObject;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.CatalogBean;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.fragment.BaseFragment;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;
import com.cyrevel.evaluation.trees.interfance.OnItemLongClickListener;
import com.cyrevel.evaluation.trees.model.TableModel;
import com.cyrevel.evaluation.trees.model.TableValueModel;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class GrowupActiveListFragment extends BaseFragment implements OnItemClickListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private GrowupActiveListAdapter adapter;


    private CatalogBean catalogBean;


    /**
     * Bundle keys shared by newInstance and onCreate.
     */
    private static final String ARG_CATALOG_BEAN = "catalogBean";
    private static final String ARG_STUDENT = "student";

    private ArrayList<TableModel> userTableArr;
    /**
     * Template tables, null until getTables succeeds. The receiver uses this to choose between a
     * full reload and a data-only reload.
     */
    private ArrayList<TableModel> tableArr;

    private UserBean student;
    /**
     * Registered on the host activity in initBroadcast and removed in onDestroyView, so its
     * lifetime follows the fragment's view rather than the fragment.
     */
    private BroadcastReceiver broadcastReceiver;

    /**
     * Puts the catalog and student into the arguments bundle, which onCreate reads back.
     */
    public static GrowupActiveListFragment newInstance(CatalogBean catalogBean, UserBean student) {
        GrowupActiveListFragment fragment = new GrowupActiveListFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_CATALOG_BEAN, catalogBean);
        args.putParcelable(ARG_STUDENT, student);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null. student later falls back to the logged-in user
        // in viewInit, but catalogBean has no fallback and every request dereferences it.
        if (getArguments() != null) {
            catalogBean = (CatalogBean) getArguments().getParcelable(ARG_CATALOG_BEAN);
            student = (UserBean) getArguments().getParcelable(ARG_STUDENT);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views exist only from this point, so binding and viewInit run here rather than in
        // onCreate.
        ButterKnife.bind(this, view);
        viewInit();
        initBroadcast();
    }

    /**
     * If the templates never arrived, a broadcast triggers a full reload; otherwise it reloads
     * only the student's data.
     */
    protected void initBroadcast() {
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("refreshGrowupList")) {
                    if (tableArr == null) {
                        getTables();
                    } else {
                        getUserData();
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("refreshGrowupList");
        // Registered with the host activity, which onDestroyView also uses to unregister it.
        getActivity().registerReceiver(broadcastReceiver, filter);
    }

    @Override
    public void onDestroyView() {
        if (broadcastReceiver != null) {
            getActivity().unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
        super.onDestroyView();
    }

    /**
     * Deletes one record by its id, the catalog code and the owning table's code, then reloads the
     * student's data. A failure is ignored.
     */
    private void dalGrowup(TableValueModel tableValueModel, TableModel tableModel) {
        JsonObject paramObject = new JsonObject();
        paramObject.addProperty("catalogCode", catalogBean.getCatalogCode());
        paramObject.addProperty("id", tableValueModel.getId());
        paramObject.addProperty("tableCode", tableModel.getTableCode());
        paramObject.addProperty("userType", getUser_Bean().getUserType());
        String params = PopParamsUtils.addPOPParams(paramObject).toString();
        RetrofitRequest.getInstance().getGrowthRetrofitService().deleteTableFieldData(RequestBody.create(MediaType.parse("application/json"), params)).enqueue(new BaseCallback<BaseResponseNew>() {
            @Override
            public void onSuccess(BaseResponseNew response) {
                getUserData();
            }

            @Override
            public void onFailed(int msgId, String msg) {

            }
        });
    }

    private void viewInit() {
        // Falls back to the logged-in user when no student argument was given.
        if (student == null) {
            student = getUser_Bean();
        }
        adapter = new GrowupActiveListAdapter(getContext());
        adapter.setOnItemClickListener(this);
        // A long press on a nested record opens a delete prompt. pos is the outer row index
        // supplied by the adapter and picks the owning template table.
        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onRecyclerItemLongClick(RecyclerView.Adapter adapter, final Object object, final int pos) {
                new AlertDialog.Builder(getContext()).setTitle("删除").setMessage("是否删除该记录").
                        setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dalGrowup((TableValueModel) object, tableArr.get(pos));
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        getTables();
    }

    /**
     * Fetches template tables for the catalog at the student's grade and the logged-in user's
     * type. Only on success does it store them and fetch the student's data, so the first display
     * already has its templates.
     */
    private void getTables() {
        JsonObject paramObject = new JsonObject();
        paramObject.addProperty("catalogCode", catalogBean.getCatalogCode());
        paramObject.addProperty("grade", student.getGrade());
        paramObject.addProperty("userType", getUser_Bean().getUserType());
        String params = PopParamsUtils.addPOPParams(paramObject).toString();
        RetrofitRequest.getInstance().getGrowthRetrofitService().getTableFields(RequestBody.create(MediaType.parse("application/json"), params)).enqueue(new BaseCallback<BaseListResponseNew<TableModel>>() {
            @Override
            public void onSuccess(BaseListResponseNew<TableModel> response) {
                tableArr = response.getData();
                getUserData();
            }

            @Override
            public void onFailed(int msgId, String msg) {

            }
        });
    }

    /**
     * Sends the template query's fields plus the student's id. It passes the result and the
     * current templates to the adapter and appends no description row.
     */
    private void getUserData() {
        JsonObject paramObject = new JsonObject();
        paramObject.addProperty("catalogCode", catalogBean.getCatalogCode());
        paramObject.addProperty("grade", student.getGrade());
        paramObject.addProperty("userType", getUser_Bean().getUserType());
        paramObject.addProperty("studentId", student.getUserId());
        String params = PopParamsUtils.addPOPParams(paramObject).toString();
        RetrofitRequest.getInstance().getGrowthRetrofitService().getTableFieldData(RequestBody.create(MediaType.parse("application/json"), params)).enqueue(new BaseCallback<BaseListResponseNew<TableModel>>() {
            @Override
            public void onSuccess(BaseListResponseNew<TableModel> response) {
                userTableArr = response.getData();
                adapter.setData(userTableArr, tableArr);
            }

            @Override
            public void onFailed(int msgId, String msg) {

            }
        });
    }

    /**
     * Opens the add screen for the tapped row's template table, passing the logged-in user as
     * student rather than the student field.
     */
    @Override
    public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object object, int pos) {
        Intent intent = new Intent(getActivity(), GrowupActiveAddActivity.class);
        intent.putExtra("catalogBean", catalogBean);
        intent.putExtra("student", getUser_Bean());
        intent.putExtra("tableModel", tableArr.get(pos));
        startActivity(intent);
    }

    /**
     * Only inflates the layout; binding and loading happen in onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_growup_active_list, container, false);
    }
}
